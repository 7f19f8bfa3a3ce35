/*
 * Gives typed access to the cover image and title of the item_serie_grid card. It looks up the
 * same two ids as the film grid item but inflates its own layout, so bind accepts any CardView
 * root that contains both ids. Both inflate paths end in bind, which returns a complete binding or
 * throws.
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

public final class ItemSerieGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCapaGrid;

  @NonNull
  public final TextView tvTituloGrid;

  private ItemSerieGridBinding(@NonNull CardView rootView, @NonNull ImageView imgCapaGrid,
      @NonNull TextView tvTituloGrid) {
    this.rootView = rootView;
    this.imgCapaGrid = imgCapaGrid;
    this.tvTituloGrid = tvTituloGrid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerieGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerieGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below is the single attach step, done only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_serie_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerieGridBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has one exit for failure: any failed lookup breaks to the error code after
    // it, while success returns from inside.
    missingId: {
      id = R.id.img_capa_grid;
      ImageView imgCapaGrid = ViewBindings.findChildViewById(rootView, id);
      if (imgCapaGrid == null) {
        break missingId;
      }

      id = R.id.tv_titulo_grid;
      TextView tvTituloGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloGrid == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, not the missing-view error.
      return new ItemSerieGridBinding((CardView) rootView, imgCapaGrid, tvTituloGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
