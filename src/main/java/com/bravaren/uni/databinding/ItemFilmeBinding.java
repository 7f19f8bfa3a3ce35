/*
 * Binds item_filme, a LinearLayout holding a cover ImageView, imgCapaFilme, and a name TextView,
 * txtNomeFilme. inflate creates the views and calls bind; bind looks up the image, then the text,
 * and returns a binding holding both plus the root, or throws if either is missing.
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

public final class ItemFilmeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers get the concrete type without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCapaFilme;

  @NonNull
  public final TextView txtNomeFilme;

  private ItemFilmeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCapaFilme,
      @NonNull TextView txtNomeFilme) {
    this.rootView = rootView;
    this.imgCapaFilme = imgCapaFilme;
    this.txtNomeFilme = txtNomeFilme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view joins parent only through the
    // addView below.
    View root = inflater.inflate(R.layout.item_filme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilmeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.imgCapaFilme;
      ImageView imgCapaFilme = ViewBindings.findChildViewById(rootView, id);
      if (imgCapaFilme == null) {
        break missingId;
      }

      id = R.id.txtNomeFilme;
      TextView txtNomeFilme = ViewBindings.findChildViewById(rootView, id);
      if (txtNomeFilme == null) {
        break missingId;
      }

      // Example: a layout with imgCapaFilme but no txtNomeFilme breaks out above with id holding
      // R.id.txtNomeFilme, so this line is skipped and the exception names that id.
      return new ItemFilmeBinding((LinearLayout) rootView, imgCapaFilme, txtNomeFilme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
