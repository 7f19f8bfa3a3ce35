/*
 * Binds the fragment_canais layout to typed view references. The inflate overloads build the view
 * tree from that layout and hand its root to bind. Bind finds nine required descendants by id and
 * builds an immutable holder around them. It fails fast with a NullPointerException naming the
 * first id it cannot find, so callers only ever get a binding whose fields are all set.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class FragmentCanaisBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerPlayer;

  @NonNull
  public final ProgressBar progressBarCanais;

  @NonNull
  public final RecyclerView recyclerViewCanais;

  @NonNull
  public final RecyclerView recyclerViewCategorias;

  @NonNull
  public final FrameLayout spinnerOverlay;

  @NonNull
  public final TextView tvCanalAtual;

  @NonNull
  public final TextView tvCategoriasButton;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvProgramaAtual;

  /**
   * Private, so the only way to get an instance is bind, which passes it only non-null views.
   */
  private FragmentCanaisBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerPlayer, @NonNull ProgressBar progressBarCanais,
      @NonNull RecyclerView recyclerViewCanais, @NonNull RecyclerView recyclerViewCategorias,
      @NonNull FrameLayout spinnerOverlay, @NonNull TextView tvCanalAtual,
      @NonNull TextView tvCategoriasButton, @NonNull TextView tvListTitle,
      @NonNull TextView tvProgramaAtual) {
    this.rootView = rootView;
    this.containerPlayer = containerPlayer;
    this.progressBarCanais = progressBarCanais;
    this.recyclerViewCanais = recyclerViewCanais;
    this.recyclerViewCategorias = recyclerViewCategorias;
    this.spinnerOverlay = spinnerOverlay;
    this.tvCanalAtual = tvCanalAtual;
    this.tvCategoriasButton = tvCategoriasButton;
    this.tvListTitle = tvListTitle;
    this.tvProgramaAtual = tvProgramaAtual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanaisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanaisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given: the parent still supplies layout params, but
    // inflate then returns the layout's own root instead of the parent, which is the view bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_canais, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanaisBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails, the break leaves it set to that id, so
    // the error after the block names exactly the missing view.
    int id;
    // Lookups run in field order and the first null wins; for example, if container_player is
    // found but progressBarCanais is not, id still equals R.id.progressBarCanais when the block
    // exits.
    missingId: {
      id = R.id.container_player;
      FrameLayout containerPlayer = ViewBindings.findChildViewById(rootView, id);
      if (containerPlayer == null) {
        break missingId;
      }

      id = R.id.progressBarCanais;
      ProgressBar progressBarCanais = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCanais == null) {
        break missingId;
      }

      id = R.id.recyclerViewCanais;
      RecyclerView recyclerViewCanais = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCanais == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategorias;
      RecyclerView recyclerViewCategorias = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategorias == null) {
        break missingId;
      }

      id = R.id.spinner_overlay;
      FrameLayout spinnerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOverlay == null) {
        break missingId;
      }

      id = R.id.tv_canal_atual;
      TextView tvCanalAtual = ViewBindings.findChildViewById(rootView, id);
      if (tvCanalAtual == null) {
        break missingId;
      }

      id = R.id.tv_categorias_button;
      TextView tvCategoriasButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriasButton == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_programa_atual;
      TextView tvProgramaAtual = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramaAtual == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // given view is not a LinearLayout.
      return new FragmentCanaisBinding((LinearLayout) rootView, containerPlayer, progressBarCanais,
          recyclerViewCanais, recyclerViewCategorias, spinnerOverlay, tvCanalAtual,
          tvCategoriasButton, tvListTitle, tvProgramaAtual);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
