/*
 * Binds the popup_categorias layout, exposing its LinearLayout root twice, as rootView and as
 * layoutCategoriaPopup, along with the required category RecyclerView. inflate builds the root and
 * passes it to bind. bind needs only one lookup, because the layout field is the root itself.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class PopupCategoriasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object that getRoot returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout layoutCategoriaPopup;

  @NonNull
  public final RecyclerView recyclerCategoriasPopup;

  private PopupCategoriasBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCategoriaPopup,
      @NonNull RecyclerView recyclerCategoriasPopup) {
    this.rootView = rootView;
    this.layoutCategoriaPopup = layoutCategoriaPopup;
    this.recyclerCategoriasPopup = recyclerCategoriasPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCategoriasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCategoriasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; addView attaches it only when attachToParent is true, and that requires
    // parent.
    View root = inflater.inflate(R.layout.popup_categorias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCategoriasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of searched for, so no null check applies; a root that is not a
      // LinearLayout throws ClassCastException here, not the missing-view error.
      LinearLayout layoutCategoriaPopup = (LinearLayout) rootView;

      id = R.id.recyclerCategoriasPopup;
      RecyclerView recyclerCategoriasPopup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategoriasPopup == null) {
        break missingId;
      }

      return new PopupCategoriasBinding((LinearLayout) rootView, layoutCategoriaPopup,
          recyclerCategoriasPopup);
    }
    // Only the RecyclerView lookup can break to this point, so the message always names
    // recyclerCategoriasPopup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
