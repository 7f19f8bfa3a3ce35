/*
 * Binds item_filme_destaque, whose FrameLayout root holds a cover ImageView and a title TextView
 * resolved from the ids img_capa_destaque and tv_titulo_destaque. The inflate overloads build the
 * tree and feed it to bind; bind checks the image, then the title, and constructs the binding only
 * when both exist, so the public fields are never null.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class ItemFilmeDestaqueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by R.id.img_capa_destaque, not by the field name.
   */
  @NonNull
  public final ImageView imgCapaDestaque;

  @NonNull
  public final TextView tvTituloDestaque;

  private ItemFilmeDestaqueBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgCapaDestaque, @NonNull TextView tvTituloDestaque) {
    this.rootView = rootView;
    this.imgCapaDestaque = imgCapaDestaque;
    this.tvTituloDestaque = tvTituloDestaque;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilmeDestaqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilmeDestaqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true with a null parent fails at addView; passing a parent with false only applies
    // its layout params.
    View root = inflater.inflate(R.layout.item_filme_destaque, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilmeDestaqueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Checked before the title; if both are absent the message names img_capa_destaque.
      id = R.id.img_capa_destaque;
      ImageView imgCapaDestaque = ViewBindings.findChildViewById(rootView, id);
      if (imgCapaDestaque == null) {
        break missingId;
      }

      id = R.id.tv_titulo_destaque;
      TextView tvTituloDestaque = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloDestaque == null) {
        break missingId;
      }

      // The FrameLayout cast matches the getRoot return type; a root of another type throws
      // ClassCastException here after both lookups succeed.
      return new ItemFilmeDestaqueBinding((FrameLayout) rootView, imgCapaDestaque, tvTituloDestaque);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
