/*
 * Binds the fragment_jogos layout, whose root is a FrameLayout, to its single required child, a
 * WebView. Inflate builds the tree, and bind looks the WebView up by id, throwing a
 * NullPointerException with its resource name when it is absent.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class FragmentJogosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webViewJogos;

  private FragmentJogosBinding(@NonNull FrameLayout rootView, @NonNull WebView webViewJogos) {
    this.rootView = rootView;
    this.webViewJogos = webViewJogos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJogosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJogosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if any, only supplies layout params here; attaching is done afterwards so bind
    // gets the layout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_jogos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJogosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webViewJogos;
      WebView webViewJogos = ViewBindings.findChildViewById(rootView, id);
      if (webViewJogos == null) {
        break missingId;
      }

      // The root must be a FrameLayout, unlike the LinearLayout roots of the sibling bindings, or
      // the cast throws.
      return new FragmentJogosBinding((FrameLayout) rootView, webViewJogos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
