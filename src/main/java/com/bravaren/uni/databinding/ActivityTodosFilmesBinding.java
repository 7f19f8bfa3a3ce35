/*
 * Wraps the view tree of the activity_todos_filmes layout, keeping typed references to its root
 * LinearLayout, two RecyclerViews and one TextView. Both inflate overloads end in bind, and
 * callers can also pass an already inflated tree straight to bind. bind looks up each child by id
 * in a fixed order and throws as soon as one is absent. Because the constructor is private and
 * only bind calls it, a returned instance never holds a null view reference.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class ActivityTodosFilmesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerCategorias;

  public final RecyclerView recyclerFilmes;

  public final TextView tvCategorias;

  private ActivityTodosFilmesBinding(LinearLayout rootView, RecyclerView recyclerCategorias,
      RecyclerView recyclerFilmes, TextView tvCategorias) {
    this.rootView = rootView;
    this.recyclerCategorias = recyclerCategorias;
    this.recyclerFilmes = recyclerFilmes;
    this.tvCategorias = tvCategorias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodosFilmesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodosFilmesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards. The
    // parent still supplies layout params when it is non-null. A null parent together with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_todos_filmes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodosFilmesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.recycler_categorias;
      RecyclerView recyclerCategorias = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategorias == null) {
        break missingId;
      }

      id = R.id.recycler_filmes;
      RecyclerView recyclerFilmes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilmes == null) {
        break missingId;
      }

      id = R.id.tvCategorias;
      TextView tvCategorias = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorias == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTodosFilmesBinding((LinearLayout) rootView, recyclerCategorias,
          recyclerFilmes, tvCategorias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No space follows the colon, so the message reads like "Missing required view with
    // ID:com.bravaren.uni:id/recycler_filmes".
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
