/*
 * Binds item_epg_event, a LinearLayout row with two TextViews, epgHour and epgTitle; unlike
 * ItemEpgDetalhadoBinding it has no subtitle view. Inflation runs through bind, which finds the
 * hour view first and then the title, raising NullPointerException that names the first id not
 * found.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class ItemEpgEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView epgHour;

  @NonNull
  public final TextView epgTitle;

  private ItemEpgEventBinding(@NonNull LinearLayout rootView, @NonNull TextView epgHour,
      @NonNull TextView epgTitle) {
    this.rootView = rootView;
    this.epgHour = epgHour;
    this.epgTitle = epgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is created detached and its root layout_
    // attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epg_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // If the hour view is missing, the title is never searched and the message names epgHour.
      id = R.id.epgHour;
      TextView epgHour = ViewBindings.findChildViewById(rootView, id);
      if (epgHour == null) {
        break missingId;
      }

      id = R.id.epgTitle;
      TextView epgTitle = ViewBindings.findChildViewById(rootView, id);
      if (epgTitle == null) {
        break missingId;
      }

      return new ItemEpgEventBinding((LinearLayout) rootView, epgHour, epgTitle);
    }
    // getResourceName turns the stored int id back into its full name for the message, such as
    // com.bravaren.uni:id/epgTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
