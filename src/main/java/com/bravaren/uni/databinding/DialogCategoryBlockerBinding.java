/*
 * Gives typed access to the dialog_category_blocker layout: a LinearLayout root with Cancel and
 * Save Buttons, a password EditText, a RecyclerView of categories and two prompt TextViews. An
 * instance comes either from a LayoutInflater through inflate or from an already inflated view
 * through bind. bind checks the six views in declaration order and throws a NullPointerException
 * naming the first missing one. An instance therefore exists only when all six were found.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class DialogCategoryBlockerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnSave;

  public final EditText etPassword;

  public final RecyclerView recyclerViewCategoriesToBlock;

  public final TextView tvPasswordPrompt;

  public final TextView tvSelectCategories;

  /**
   * Private, so every instance passes through bind's per-view null checks first.
   */
  private DialogCategoryBlockerBinding(LinearLayout rootView, Button btnCancel, Button btnSave,
      EditText etPassword, RecyclerView recyclerViewCategoriesToBlock, TextView tvPasswordPrompt,
      TextView tvSelectCategories) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etPassword = etPassword;
    this.recyclerViewCategoriesToBlock = recyclerViewCategoriesToBlock;
    this.tvPasswordPrompt = tvPasswordPrompt;
    this.tvSelectCategories = tvSelectCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that is valid
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attachment happens on the next line, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_category_blocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryBlockerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // If both etPassword and tvSelectCategories are missing, the message names etPassword,
      // because its check runs earlier.
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategoriesToBlock;
      RecyclerView recyclerViewCategoriesToBlock = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategoriesToBlock == null) {
        break missingId;
      }

      id = R.id.tvPasswordPrompt;
      TextView tvPasswordPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordPrompt == null) {
        break missingId;
      }

      id = R.id.tvSelectCategories;
      TextView tvSelectCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCategories == null) {
        break missingId;
      }

      // The LinearLayout cast is the last way this method can fail; it throws ClassCastException
      // if the layout root is another type.
      return new DialogCategoryBlockerBinding((LinearLayout) rootView, btnCancel, btnSave,
          etPassword, recyclerViewCategoriesToBlock, tvPasswordPrompt, tvSelectCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
