/*
 * Exposes the season title text and the nested episode list of the item_season layout under a
 * LinearLayout root. Objects are built only through bind, either directly or after inflate. bind
 * resolves the RecyclerView first and the title second, so when both are missing the exception
 * names the RecyclerView's id.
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

public final class ItemSeasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewEpisodes;

  @NonNull
  public final TextView textViewSeasonTitle;

  private ItemSeasonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewEpisodes, @NonNull TextView textViewSeasonTitle) {
    this.rootView = rootView;
    this.recyclerViewEpisodes = recyclerViewEpisodes;
    this.textViewSeasonTitle = textViewSeasonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; addView below attaches the view and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById returns null instead of throwing when no view under
      // rootView has this id, which the null checks rely on.
      id = R.id.recyclerViewEpisodes;
      RecyclerView recyclerViewEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEpisodes == null) {
        break missingId;
      }

      id = R.id.textViewSeasonTitle;
      TextView textViewSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeasonTitle == null) {
        break missingId;
      }

      return new ItemSeasonBinding((LinearLayout) rootView, recyclerViewEpisodes,
          textViewSeasonTitle);
    }
    // getResourceName turns the int id into a readable name for the message, and it runs only
    // after a break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
