/*
 * Binds the fragment_series layout, rooted at a LinearLayout, to a holder with six required
 * children. The children are a search ImageView and EditText, a LinearLayout, a ProgressBar and
 * two RecyclerViews. inflate creates the tree detached, adds it to a parent if asked, and passes
 * the root to bind. bind resolves each child by ID in a fixed order and builds the holder only if
 * all six are found. Otherwise it throws with the resource name of the first one missing.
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

public final class FragmentSeriesBinding implements ViewBinding {
  /**
   * bind casts the layout's root to LinearLayout, so the top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView botaoBusca;

  @NonNull
  public final EditText campoBusca;

  @NonNull
  public final LinearLayout layoutBuscaCategorias;

  @NonNull
  public final ProgressBar progressBarGridSeries;

  /**
   * Two RecyclerView fields share a type and differ only by ID. Mixing up the IDs would bind the
   * wrong list without any error.
   */
  @NonNull
  public final RecyclerView recyclerCategoriasSeries;

  @NonNull
  public final RecyclerView recyclerSeriesGrid;

  /**
   * Private, so a holder exists only after bind has found all six views.
   */
  private FragmentSeriesBinding(@NonNull LinearLayout rootView, @NonNull ImageView botaoBusca,
      @NonNull EditText campoBusca, @NonNull LinearLayout layoutBuscaCategorias,
      @NonNull ProgressBar progressBarGridSeries,
      @NonNull RecyclerView recyclerCategoriasSeries, @NonNull RecyclerView recyclerSeriesGrid) {
    this.rootView = rootView;
    this.botaoBusca = botaoBusca;
    this.campoBusca = campoBusca;
    this.layoutBuscaCategorias = layoutBuscaCategorias;
    this.progressBarGridSeries = progressBarGridSeries;
    this.recyclerCategoriasSeries = recyclerCategoriasSeries;
    this.recyclerSeriesGrid = recyclerSeriesGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here, because attach is false. Attaching
    // happens in the addView below, which throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in this order. The first one that returns null ends the block, and the checks
      // after it are skipped.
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

      id = R.id.progressBarGridSeries;
      ProgressBar progressBarGridSeries = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGridSeries == null) {
        break missingId;
      }

      // Same check as the next lookup, under its own ID, so a missing category list is reported
      // before the grid is checked.
      id = R.id.recycler_categorias_series;
      RecyclerView recyclerCategoriasSeries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategoriasSeries == null) {
        break missingId;
      }

      id = R.id.recycler_series_grid;
      RecyclerView recyclerSeriesGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeriesGrid == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSeriesBinding((LinearLayout) rootView, botaoBusca, campoBusca,
          layoutBuscaCategorias, progressBarGridSeries, recyclerCategoriasSeries,
          recyclerSeriesGrid);
    }
    // id still holds the failed lookup. For example, if only progressBarGridSeries is absent, the
    // message ends in "id/progressBarGridSeries" and the two RecyclerViews are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
