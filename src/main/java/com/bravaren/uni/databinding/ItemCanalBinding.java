/*
 * Binds the item_canal layout, rooted at a LinearLayout, to a holder with two ImageViews, five
 * TextViews and a layout field. inflate builds the tree detached, attaches it if asked, and gives
 * the root to bind. bind looks up seven children by ID in a fixed order and takes the layout field
 * from the root itself. The holder is built only when every lookup succeeds; otherwise it throws,
 * naming the first missing ID.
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

public final class ItemCanalBinding implements ViewBinding {
  /**
   * Also exposed as layoutItemCanal, which is the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCanal;

  @NonNull
  public final ImageView ivPlayAnimation;

  /**
   * Not looked up: bind assigns it the root by cast, so it can never be missing.
   */
  @NonNull
  public final LinearLayout layoutItemCanal;

  @NonNull
  public final TextView txtDataEpg;

  @NonNull
  public final TextView txtNomeCanal;

  @NonNull
  public final TextView txtNumeroCanal;

  @NonNull
  public final TextView txtProgramaAtual;

  @NonNull
  public final TextView txtProgramaProximo;

  /**
   * Private; instances exist only after all seven lookups in bind have returned a view.
   */
  private ItemCanalBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCanal,
      @NonNull ImageView ivPlayAnimation, @NonNull LinearLayout layoutItemCanal,
      @NonNull TextView txtDataEpg, @NonNull TextView txtNomeCanal,
      @NonNull TextView txtNumeroCanal, @NonNull TextView txtProgramaAtual,
      @NonNull TextView txtProgramaProximo) {
    this.rootView = rootView;
    this.imgCanal = imgCanal;
    this.ivPlayAnimation = ivPlayAnimation;
    this.layoutItemCanal = layoutItemCanal;
    this.txtDataEpg = txtDataEpg;
    this.txtNomeCanal = txtNomeCanal;
    this.txtNumeroCanal = txtNumeroCanal;
    this.txtProgramaAtual = txtProgramaAtual;
    this.txtProgramaProximo = txtProgramaProximo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCanalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCanalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The addView below does any attaching, and it throws if parent
    // is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_canal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCanalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookup order decides what is reported. If imgCanal and txtNomeCanal are both absent, only
      // imgCanal is named.
      id = R.id.imgCanal;
      ImageView imgCanal = ViewBindings.findChildViewById(rootView, id);
      if (imgCanal == null) {
        break missingId;
      }

      id = R.id.iv_play_animation;
      ImageView ivPlayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAnimation == null) {
        break missingId;
      }

      // Taken from the root without a lookup or a null check. A root that is not a LinearLayout
      // throws ClassCastException here, before the text views are searched.
      LinearLayout layoutItemCanal = (LinearLayout) rootView;

      // The cast above leaves id unchanged, and it is set again here before the next check. A
      // break therefore always reports the ID that just failed.
      id = R.id.txtDataEpg;
      TextView txtDataEpg = ViewBindings.findChildViewById(rootView, id);
      if (txtDataEpg == null) {
        break missingId;
      }

      id = R.id.txtNomeCanal;
      TextView txtNomeCanal = ViewBindings.findChildViewById(rootView, id);
      if (txtNomeCanal == null) {
        break missingId;
      }

      id = R.id.txtNumeroCanal;
      TextView txtNumeroCanal = ViewBindings.findChildViewById(rootView, id);
      if (txtNumeroCanal == null) {
        break missingId;
      }

      id = R.id.txtProgramaAtual;
      TextView txtProgramaAtual = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramaAtual == null) {
        break missingId;
      }

      id = R.id.txtProgramaProximo;
      TextView txtProgramaProximo = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramaProximo == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, which is the same object as layoutItemCanal.
      return new ItemCanalBinding((LinearLayout) rootView, imgCanal, ivPlayAnimation,
          layoutItemCanal, txtDataEpg, txtNomeCanal, txtNumeroCanal, txtProgramaAtual,
          txtProgramaProximo);
    }
    // If only txtProgramaProximo is absent, all earlier lookups succeed, and the message ends in
    // "id/txtProgramaProximo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
