/*
 * Binds the dialog_countdown_popup layout: a LinearLayout root with three TextViews for the
 * countdown, the message and the title. inflate creates the tree, adds it to a parent only when
 * asked, and calls bind. bind resolves the three children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. A returned binding has all three
 * fields set.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class DialogCountdownPopupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView countdownText;

  public final TextView dialogMessage;

  public final TextView dialogTitle;

  /**
   * Private, so the three references always come from bind's checked lookups.
   */
  private DialogCountdownPopupBinding(LinearLayout rootView, TextView countdownText,
      TextView dialogMessage, TextView dialogTitle) {
    this.rootView = rootView;
    this.countdownText = countdownText;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountdownPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the inflated root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountdownPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; addView on the next line does it, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_countdown_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountdownPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // countdownText is checked first, so it is the one reported whenever it is missing along
      // with either of the other two views.
      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogCountdownPopupBinding((LinearLayout) rootView, countdownText, dialogMessage,
          dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
