/*
 * Binds the fragment_player layout, rooted at a FrameLayout, to a holder. The holder has a
 * PlayerView from ExoPlayer's UI library together with a TextView, an ImageView and a
 * LinearLayout. inflate builds the tree detached, adds it to the given parent if asked, then hands
 * the root to bind. bind fetches the four children by ID in a fixed order and builds the holder
 * only when all exist. Otherwise it throws, naming the first missing ID.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.bravaren.uni.R;

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView netSpeedText;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView spinnerImage;

  @NonNull
  public final LinearLayout spinnerNetworkLoader;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private FragmentPlayerBinding(@NonNull FrameLayout rootView, @NonNull TextView netSpeedText,
      @NonNull PlayerView playerView, @NonNull ImageView spinnerImage,
      @NonNull LinearLayout spinnerNetworkLoader) {
    this.rootView = rootView;
    this.netSpeedText = netSpeedText;
    this.playerView = playerView;
    this.spinnerImage = spinnerImage;
    this.spinnerNetworkLoader = spinnerNetworkLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the addView below is the only place the root joins the
    // parent. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.netSpeedText;
      TextView netSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (netSpeedText == null) {
        break missingId;
      }

      // The generic lookup is cast to the declared type. A view under this ID of another class
      // therefore raises ClassCastException at this assignment rather than returning null.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      id = R.id.spinner_network_loader;
      LinearLayout spinnerNetworkLoader = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNetworkLoader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentPlayerBinding((FrameLayout) rootView, netSpeedText, playerView,
          spinnerImage, spinnerNetworkLoader);
    }
    // Reached only through a break, with id left at the lookup that failed. For example, a layout
    // without spinner_network_loader gives a message ending in "id/spinner_network_loader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
