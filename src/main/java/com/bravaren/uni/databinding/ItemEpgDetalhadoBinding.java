/*
 * Binds item_epg_detalhado, a LinearLayout row carrying three TextViews: epgHour, epgSubtitle and
 * epgTitle. bind resolves them in that order and throws on the first id it cannot find, so a
 * binding object exists only when all three are present. The two inflate overloads differ only in
 * whether a parent is supplied and whether the new view is added to it.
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

public final class ItemEpgDetalhadoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the R.id.epgHour and R.id.epgTitle ids with ItemEpgEventBinding; lookups are scoped to
   * this root, so the two rows do not clash.
   */
  @NonNull
  public final TextView epgHour;

  @NonNull
  public final TextView epgSubtitle;

  @NonNull
  public final TextView epgTitle;

  private ItemEpgDetalhadoBinding(@NonNull LinearLayout rootView, @NonNull TextView epgHour,
      @NonNull TextView epgSubtitle, @NonNull TextView epgTitle) {
    this.rootView = rootView;
    this.epgHour = epgHour;
    this.epgSubtitle = epgSubtitle;
    this.epgTitle = epgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgDetalhadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgDetalhadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epg_detalhado, parent, false);
    // attachToParent true with a null parent throws at addView, since the inflater call above
    // never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgDetalhadoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.epgHour;
      TextView epgHour = ViewBindings.findChildViewById(rootView, id);
      if (epgHour == null) {
        break missingId;
      }

      id = R.id.epgSubtitle;
      TextView epgSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (epgSubtitle == null) {
        break missingId;
      }

      id = R.id.epgTitle;
      TextView epgTitle = ViewBindings.findChildViewById(rootView, id);
      if (epgTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new ItemEpgDetalhadoBinding((LinearLayout) rootView, epgHour, epgSubtitle, epgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
