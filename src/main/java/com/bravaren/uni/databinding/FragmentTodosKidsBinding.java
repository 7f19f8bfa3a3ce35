/*
 * Binds the fragment_todos_kids layout, rooted at a FrameLayout, to a holder with a ProgressBar, a
 * RecyclerView and a container field. inflate creates the tree detached, optionally attaches it,
 * and hands the root to bind. bind finds the two children by ID. It takes the container from the
 * root itself, so only the two looked-up views can cause the missing-view exception.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class FragmentTodosKidsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBarTodosKids;

  @NonNull
  public final RecyclerView recyclerViewTodosKids;

  /**
   * Not looked up: bind assigns it the root view by cast.
   */
  @NonNull
  public final FrameLayout todosKidsContainer;

  private FragmentTodosKidsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBarTodosKids, @NonNull RecyclerView recyclerViewTodosKids,
      @NonNull FrameLayout todosKidsContainer) {
    this.rootView = rootView;
    this.progressBarTodosKids = progressBarTodosKids;
    this.recyclerViewTodosKids = recyclerViewTodosKids;
    this.todosKidsContainer = todosKidsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodosKidsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodosKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; the addView below does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_todos_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodosKidsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.progressBarTodosKids;
      ProgressBar progressBarTodosKids = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTodosKids == null) {
        break missingId;
      }

      id = R.id.recyclerViewTodosKids;
      RecyclerView recyclerViewTodosKids = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTodosKids == null) {
        break missingId;
      }

      // No lookup and no null check. The container is the root, so it can never be reported
      // missing, and a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout todosKidsContainer = (FrameLayout) rootView;

      return new FragmentTodosKidsBinding((FrameLayout) rootView, progressBarTodosKids,
          recyclerViewTodosKids, todosKidsContainer);
    }
    // Only two IDs can reach this point. If progressBarTodosKids is absent, the message names it
    // and the RecyclerView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
