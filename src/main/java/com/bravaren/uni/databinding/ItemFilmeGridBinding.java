/*
 * Holds typed references to the cover image and title text of the item_filme_grid layout, whose
 * root is a CardView. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already-inflated root to bind directly. Because bind checks
 * both children before building the instance, every public field is non-null once an object
 * exists.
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

public final class ItemFilmeGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCapaGrid;

  @NonNull
  public final TextView tvTituloGrid;

  private ItemFilmeGridBinding(@NonNull CardView rootView, @NonNull ImageView imgCapaGrid,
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
  public static ItemFilmeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilmeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params, while attachToParent false stops the
    // inflater from attaching the view; attaching is done afterwards by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_filme_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilmeGridBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the error path after the block reports the first child that
    // is missing.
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

      // The cast expects the layout root to be a CardView; any other root type throws
      // ClassCastException here.
      return new ItemFilmeGridBinding((CardView) rootView, imgCapaGrid, tvTituloGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
