/*
 * Gives typed access to the views of the fragment_filmes layout: an ImageView, an EditText, a
 * LinearLayout, a ProgressBar and two RecyclerViews. Either inflate overload builds the tree and
 * hands its root to bind. Bind resolves the six required children by id and only then constructs
 * the binding; a missing child ends in a NullPointerException naming its id.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class FragmentFilmesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView botaoBusca;

  @NonNull
  public final EditText campoBusca;

  @NonNull
  public final LinearLayout layoutBuscaCategorias;

  @NonNull
  public final ProgressBar progressBarGridFilmes;

  @NonNull
  public final RecyclerView recyclerCategoriasFilmes;

  @NonNull
  public final RecyclerView recyclerFilmesGrid;

  private FragmentFilmesBinding(@NonNull LinearLayout rootView, @NonNull ImageView botaoBusca,
      @NonNull EditText campoBusca, @NonNull LinearLayout layoutBuscaCategorias,
      @NonNull ProgressBar progressBarGridFilmes,
      @NonNull RecyclerView recyclerCategoriasFilmes, @NonNull RecyclerView recyclerFilmesGrid) {
    this.rootView = rootView;
    this.botaoBusca = botaoBusca;
    this.campoBusca = campoBusca;
    this.layoutBuscaCategorias = layoutBuscaCategorias;
    this.progressBarGridFilmes = progressBarGridFilmes;
    this.recyclerCategoriasFilmes = recyclerCategoriasFilmes;
    this.recyclerFilmesGrid = recyclerFilmesGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilmesBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so the root gets no inherited layout params and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilmesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToParent to false keeps the returned view the layout root, so bind searches
    // the right tree; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_filmes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilmesBinding bind(@NonNull View rootView) {
    // Last id tried; it stays set when a break exits the labeled block.
    int id;
    missingId: {
      // Checked in the order botaoBusca, campoBusca, layout_busca_categorias,
      // progressBarGridFilmes, recycler_categorias_filmes, recycler_filmes_grid; a layout lacking
      // only the last two gets a report naming recycler_categorias_filmes, the first one absent.
      id = R.id.botaoBusca;
      ImageView botaoBusca = ViewBindings.findChildViewById(rootView, id);
      if (botaoBusca == null) {
        break missingId;
      }

      id = R.id.campoBusca;
      EditText campoBusca = ViewBindings.findChildViewById(rootView, id);
      if (campoBusca == null) {
        break missingId;
      }

      id = R.id.layout_busca_categorias;
      LinearLayout layoutBuscaCategorias = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuscaCategorias == null) {
        break missingId;
      }

      id = R.id.progressBarGridFilmes;
      ProgressBar progressBarGridFilmes = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGridFilmes == null) {
        break missingId;
      }

      id = R.id.recycler_categorias_filmes;
      RecyclerView recyclerCategoriasFilmes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategoriasFilmes == null) {
        break missingId;
      }

      id = R.id.recycler_filmes_grid;
      RecyclerView recyclerFilmesGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilmesGrid == null) {
        break missingId;
      }

      // All six were found; the root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentFilmesBinding((LinearLayout) rootView, botaoBusca, campoBusca,
          layoutBuscaCategorias, progressBarGridFilmes, recyclerCategoriasFilmes,
          recyclerFilmesGrid);
    }
    // Reached only by a break, with id still holding the failed lookup, whose resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
