/*
 * Gives typed access to the views of fragment_kids: an ImageView, an EditText, a ProgressBar and a
 * RecyclerView. The inflate overloads create the tree and pass its root to bind. Bind resolves the
 * four required children by id in turn and constructs the binding only if all exist; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class FragmentKidsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView botaoBuscaKids;

  @NonNull
  public final EditText campoBuscaKids;

  @NonNull
  public final ProgressBar progressBarKids;

  @NonNull
  public final RecyclerView recyclerKidsFilmes;

  /**
   * Private, so instances come only from bind, with all four views present.
   */
  private FragmentKidsBinding(@NonNull LinearLayout rootView, @NonNull ImageView botaoBuscaKids,
      @NonNull EditText campoBuscaKids, @NonNull ProgressBar progressBarKids,
      @NonNull RecyclerView recyclerKidsFilmes) {
    this.rootView = rootView;
    this.botaoBuscaKids = botaoBuscaKids;
    this.campoBuscaKids = campoBuscaKids;
    this.progressBarKids = progressBarKids;
    this.recyclerKidsFilmes = recyclerKidsFilmes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root even when a parent is given; the
    // parent's role is limited to layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidsBinding bind(@NonNull View rootView) {
    // Left holding the failed id when a break exits the block.
    int id;
    missingId: {
      // Order matters for the report: if both campoBuscaKids and recycler_kids_filmes are missing,
      // only campoBuscaKids is named.
      id = R.id.botaoBuscaKids;
      ImageView botaoBuscaKids = ViewBindings.findChildViewById(rootView, id);
      if (botaoBuscaKids == null) {
        break missingId;
      }

      id = R.id.campoBuscaKids;
      EditText campoBuscaKids = ViewBindings.findChildViewById(rootView, id);
      if (campoBuscaKids == null) {
        break missingId;
      }

      id = R.id.progressBarKids;
      ProgressBar progressBarKids = ViewBindings.findChildViewById(rootView, id);
      if (progressBarKids == null) {
        break missingId;
      }

      id = R.id.recycler_kids_filmes;
      RecyclerView recyclerKidsFilmes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerKidsFilmes == null) {
        break missingId;
      }

      return new FragmentKidsBinding((LinearLayout) rootView, botaoBuscaKids, campoBuscaKids,
          progressBarKids, recyclerKidsFilmes);
    }
    // Reached only by a break; resolves the id to its resource name, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
