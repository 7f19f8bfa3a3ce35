/*
 * Binds the item_channel_card_sports layout, whose root is a CardView, to an icon ImageView and
 * three TextViews for the channel name, its current program and its next program. inflate builds
 * the tree and delegates to bind, which resolves the four children in a fixed order and stops at
 * the first one that is absent. The root is stored twice, as rootView and as cardViewChannel, so
 * both fields point at the same CardView.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class ItemChannelCardSportsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not found by a child lookup: bind sets it from the root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final CardView cardViewChannel;

  @NonNull
  public final ImageView imageViewChannelIcon;

  @NonNull
  public final TextView textViewChannelName;

  @NonNull
  public final TextView textViewCurrentProgram;

  @NonNull
  public final TextView textViewNextProgram;

  private ItemChannelCardSportsBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewChannel, @NonNull ImageView imageViewChannelIcon,
      @NonNull TextView textViewChannelName, @NonNull TextView textViewCurrentProgram,
      @NonNull TextView textViewNextProgram) {
    this.rootView = rootView;
    this.cardViewChannel = cardViewChannel;
    this.imageViewChannelIcon = imageViewChannelIcon;
    this.textViewChannelName = textViewChannelName;
    this.textViewCurrentProgram = textViewCurrentProgram;
    this.textViewNextProgram = textViewNextProgram;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelCardSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelCardSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_card_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelCardSportsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // The root doubles as cardViewChannel, so no id is searched for it and it can never trigger
      // the missing-view exception; a root that is not a CardView fails here with
      // ClassCastException before any lookup.
      CardView cardViewChannel = (CardView) rootView;

      // Lookups run icon, channel name, current program, next program; with several absent, only
      // the first in this order is reported.
      id = R.id.imageViewChannelIcon;
      ImageView imageViewChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChannelIcon == null) {
        break missingId;
      }

      id = R.id.textViewChannelName;
      TextView textViewChannelName = ViewBindings.findChildViewById(rootView, id);
      if (textViewChannelName == null) {
        break missingId;
      }

      id = R.id.textViewCurrentProgram;
      TextView textViewCurrentProgram = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentProgram == null) {
        break missingId;
      }

      id = R.id.textViewNextProgram;
      TextView textViewNextProgram = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextProgram == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; the first two arguments are the same CardView.
      return new ItemChannelCardSportsBinding((CardView) rootView, cardViewChannel,
          imageViewChannelIcon, textViewChannelName, textViewCurrentProgram, textViewNextProgram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
