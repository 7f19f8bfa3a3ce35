/*
 * Binds the item_sugestao layout, a CardView root containing one required image. bind, reached
 * directly or through inflate, returns the binding only when that image is found and otherwise
 * throws NullPointerException naming img_sugestao.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class ItemSugestaoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgSugestao;

  private ItemSugestaoBinding(@NonNull CardView rootView, @NonNull ImageView imgSugestao) {
    this.rootView = rootView;
    this.imgSugestao = imgSugestao;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSugestaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSugestaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView only on request, so with attachToParent false the caller
    // adds the returned root itself.
    View root = inflater.inflate(R.layout.item_sugestao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSugestaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_sugestao;
      ImageView imgSugestao = ViewBindings.findChildViewById(rootView, id);
      if (imgSugestao == null) {
        break missingId;
      }

      // The cast requires a CardView root, matching the field type and getRoot.
      return new ItemSugestaoBinding((CardView) rootView, imgSugestao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
