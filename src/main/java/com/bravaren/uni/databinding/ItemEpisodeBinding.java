/*
 * Binds the item_episode layout, a LinearLayout containing an ImageView watched indicator plus
 * TextViews for the episode number and title. Both inflate overloads create the tree and hand it
 * to bind, which resolves the three views in declaration order and only then calls the private
 * constructor. A binding therefore never holds a null child; a layout lacking any of them produces
 * a NullPointerException naming that id.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class ItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guaranteed present by bind, so callers can use it without a null check.
   */
  @NonNull
  public final ImageView imageViewWatchedIndicator;

  @NonNull
  public final TextView textViewEpisodeNumber;

  @NonNull
  public final TextView textViewEpisodeTitle;

  private ItemEpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewWatchedIndicator, @NonNull TextView textViewEpisodeNumber,
      @NonNull TextView textViewEpisodeTitle) {
    this.rootView = rootView;
    this.imageViewWatchedIndicator = imageViewWatchedIndicator;
    this.textViewEpisodeNumber = textViewEpisodeNumber;
    this.textViewEpisodeTitle = textViewEpisodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false even when attachToParent is true, so exactly one addView
    // happens below and the method binds the row root rather than parent.
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // First of three ordered lookups; id is reassigned before each so a break reports the view
      // that failed.
      id = R.id.imageViewWatchedIndicator;
      ImageView imageViewWatchedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWatchedIndicator == null) {
        break missingId;
      }

      id = R.id.textViewEpisodeNumber;
      TextView textViewEpisodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewEpisodeNumber == null) {
        break missingId;
      }

      id = R.id.textViewEpisodeTitle;
      TextView textViewEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEpisodeTitle == null) {
        break missingId;
      }

      return new ItemEpisodeBinding((LinearLayout) rootView, imageViewWatchedIndicator,
          textViewEpisodeNumber, textViewEpisodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
