/*
 * Binds the item_category_checkbox layout: a LinearLayout root with a CheckBox, cbSelectCategory,
 * and a TextView, tvCategoryName. Callers either inflate it, which leads into bind, or hand an
 * existing view to bind directly. bind checks the CheckBox first, then the TextView, and builds
 * the binding only when both exist.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class ItemCategoryCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectCategory;

  @NonNull
  public final TextView tvCategoryName;

  private ItemCategoryCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectCategory, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.cbSelectCategory = cbSelectCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take its layout params from parent without
    // being added; the add happens below only on request.
    View root = inflater.inflate(R.layout.item_category_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryCheckboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Checked first: if both views are absent, the exception names cbSelectCategory, because the
      // break happens before id moves on.
      id = R.id.cbSelectCategory;
      CheckBox cbSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectCategory == null) {
        break missingId;
      }

      // Reached only once the CheckBox exists; overwriting id here makes a failure report
      // tvCategoryName.
      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ItemCategoryCheckboxBinding((LinearLayout) rootView, cbSelectCategory,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
