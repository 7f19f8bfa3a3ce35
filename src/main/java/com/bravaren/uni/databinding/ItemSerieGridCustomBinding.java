/*
 * Binds the item_serie_grid_custom layout, a CardView root holding a cover image and a title under
 * their own _custom ids. Callers get an instance from inflate or bind; inflate creates the root
 * and delegates to bind. bind looks up the image before the title and returns only when both are
 * found, so the public fields are never null.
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

public final class ItemSerieGridCustomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCapaGridCustom;

  @NonNull
  public final TextView tvTituloGridCustom;

  private ItemSerieGridCustomBinding(@NonNull CardView rootView,
      @NonNull ImageView imgCapaGridCustom, @NonNull TextView tvTituloGridCustom) {
    this.rootView = rootView;
    this.imgCapaGridCustom = imgCapaGridCustom;
    this.tvTituloGridCustom = tvTituloGridCustom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerieGridCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerieGridCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the new view its layout params without attaching it; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_serie_grid_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerieGridCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both children are missing the message names img_capa_grid_custom.
      id = R.id.img_capa_grid_custom;
      ImageView imgCapaGridCustom = ViewBindings.findChildViewById(rootView, id);
      if (imgCapaGridCustom == null) {
        break missingId;
      }

      id = R.id.tv_titulo_grid_custom;
      TextView tvTituloGridCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloGridCustom == null) {
        break missingId;
      }

      return new ItemSerieGridCustomBinding((CardView) rootView, imgCapaGridCustom,
          tvTituloGridCustom);
    }
    // For a missing title the message reads "Missing required view with ID:" directly followed by
    // the full resource name of tv_titulo_grid_custom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
