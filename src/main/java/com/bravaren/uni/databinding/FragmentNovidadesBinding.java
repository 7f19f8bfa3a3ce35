/*
 * Binds the fragment_novidades layout, whose root is a ConstraintLayout, to a holder with one
 * nested ConstraintLayout and three ViewPager2 fields. inflate turns the layout into a view tree
 * without attaching it first, adds it to a parent if asked, and passes the root to bind. bind
 * finds each required child by ID before it constructs the holder. Binding either yields all four
 * children or throws, naming the first one not found.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravaren.uni.R;

public final class FragmentNovidadesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rightColumn;

  @NonNull
  public final ViewPager2 viewPagerHorizontalBottom;

  @NonNull
  public final ViewPager2 viewPagerHorizontalTop;

  @NonNull
  public final ViewPager2 viewPagerVertical;

  /**
   * Reached only from bind, once all four lookups have returned a view.
   */
  private FragmentNovidadesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rightColumn, @NonNull ViewPager2 viewPagerHorizontalBottom,
      @NonNull ViewPager2 viewPagerHorizontalTop, @NonNull ViewPager2 viewPagerVertical) {
    this.rootView = rootView;
    this.rightColumn = rightColumn;
    this.viewPagerHorizontalBottom = viewPagerHorizontalBottom;
    this.viewPagerHorizontalTop = viewPagerHorizontalTop;
    this.viewPagerVertical = viewPagerVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovidadesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovidadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflation from attaching. When attaching is asked for, the addView
    // below does it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_novidades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovidadesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // First lookup, so a missing rightColumn is reported before any pager is checked.
      id = R.id.rightColumn;
      ConstraintLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.viewPagerHorizontalBottom;
      ViewPager2 viewPagerHorizontalBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHorizontalBottom == null) {
        break missingId;
      }

      id = R.id.viewPagerHorizontalTop;
      ViewPager2 viewPagerHorizontalTop = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHorizontalTop == null) {
        break missingId;
      }

      id = R.id.viewPagerVertical;
      ViewPager2 viewPagerVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerVertical == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNovidadesBinding((ConstraintLayout) rootView, rightColumn,
          viewPagerHorizontalBottom, viewPagerHorizontalTop, viewPagerVertical);
    }
    // If viewPagerHorizontalTop is absent, id still holds R.id.viewPagerHorizontalTop when the
    // break lands here, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
