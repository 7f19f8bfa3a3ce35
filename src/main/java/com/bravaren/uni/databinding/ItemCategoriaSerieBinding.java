/*
 * Holds the inflated item_categoria_serie layout, a LinearLayout root, plus its single TextView,
 * which this layout also identifies as tv_nome_categoria_filme and which is exposed as
 * tvNomeCategoriaFilme. inflate produces the view tree, bind resolves the TextView and the private
 * constructor stores both references.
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

public final class ItemCategoriaSerieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id tv_nome_categoria_filme, searched only under this binding's own root.
   */
  @NonNull
  public final TextView tvNomeCategoriaFilme;

  private ItemCategoriaSerieBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNomeCategoriaFilme) {
    this.rootView = rootView;
    this.tvNomeCategoriaFilme = tvNomeCategoriaFilme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriaSerieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes declared on the root in XML have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriaSerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_categoria_serie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriaSerieBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.tv_nome_categoria_filme;
      TextView tvNomeCategoriaFilme = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeCategoriaFilme == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even though the
      // TextView was found.
      return new ItemCategoriaSerieBinding((LinearLayout) rootView, tvNomeCategoriaFilme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
