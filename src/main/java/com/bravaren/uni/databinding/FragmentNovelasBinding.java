/*
 * Binds the fragment_novelas layout to typed references. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up five required child views by ID and packs them,
 * with the root, into a holder whose fields never change. Callers either inflate a fresh tree or
 * bind one that already exists, then read the public fields and give getRoot to the host. A
 * missing child stops binding with an exception that names its resource ID, so a returned holder
 * has all five child fields non-null.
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

public final class FragmentNovelasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView botaoBuscaNovela;

  @NonNull
  public final EditText campoBuscaNovela;

  @NonNull
  public final LinearLayout layoutBuscaNovelas;

  @NonNull
  public final ProgressBar progressBarNovelas;

  @NonNull
  public final RecyclerView recyclerNovelasGrid;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private FragmentNovelasBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView botaoBuscaNovela, @NonNull EditText campoBuscaNovela,
      @NonNull LinearLayout layoutBuscaNovelas, @NonNull ProgressBar progressBarNovelas,
      @NonNull RecyclerView recyclerNovelasGrid) {
    this.rootView = rootView;
    this.botaoBuscaNovela = botaoBuscaNovela;
    this.campoBuscaNovela = campoBuscaNovela;
    this.layoutBuscaNovelas = layoutBuscaNovelas;
    this.progressBarNovelas = progressBarNovelas;
    this.recyclerNovelasGrid = recyclerNovelasGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. The parent only supplies layout
    // parameters here, and the add happens explicitly below. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.fragment_novelas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelasBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.botaoBuscaNovela;
      ImageView botaoBuscaNovela = ViewBindings.findChildViewById(rootView, id);
      if (botaoBuscaNovela == null) {
        break missingId;
      }

      id = R.id.campoBuscaNovela;
      EditText campoBuscaNovela = ViewBindings.findChildViewById(rootView, id);
      if (campoBuscaNovela == null) {
        break missingId;
      }

      id = R.id.layout_busca_novelas;
      LinearLayout layoutBuscaNovelas = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuscaNovelas == null) {
        break missingId;
      }

      id = R.id.progressBarNovelas;
      ProgressBar progressBarNovelas = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNovelas == null) {
        break missingId;
      }

      id = R.id.recycler_novelas_grid;
      RecyclerView recyclerNovelasGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNovelasGrid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentNovelasBinding((LinearLayout) rootView, botaoBuscaNovela, campoBuscaNovela,
          layoutBuscaNovelas, progressBarNovelas, recyclerNovelasGrid);
    }
    // Lookups run in the order above, so only the first absent view is reported. If both
    // campoBuscaNovela and recyclerNovelasGrid are absent, the message names only
    // campoBuscaNovela. The name comes back in package:type/entry form, giving for example
    // "Missing required view with ID:com.bravaren.uni:id/campoBuscaNovela", with no space after
    // the colon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
