/*
 * Holds the inflated item_categoria_filme layout, a LinearLayout root, together with its
 * tv_nome_categoria_filme TextView, exposed as tvNomeCategoriaFilme. The inflate overloads create
 * the views and pass the root to bind, which does the only lookup and builds the instance through
 * the private constructor.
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

public final class ItemCategoriaFilmeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNomeCategoriaFilme;

  private ItemCategoriaFilmeBinding(@NonNull LinearLayout rootView,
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
  public static ItemCategoriaFilmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriaFilmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; when attachToParent is true the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_categoria_filme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriaFilmeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, it names the resource that was not
      // found.
      id = R.id.tv_nome_categoria_filme;
      TextView tvNomeCategoriaFilme = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeCategoriaFilme == null) {
        break missingId;
      }

      return new ItemCategoriaFilmeBinding((LinearLayout) rootView, tvNomeCategoriaFilme);
    }
    // Yields a full name such as com.bravaren.uni:id/tv_nome_categoria_filme, which is appended
    // with no space after the colon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
