/*
 * Binds the dialog_contact_info layout: a LinearLayout root holding a text view and an ImageView.
 * Either inflate overload inflates the layout, attaches it only on request and passes it to bind.
 * bind looks up the two children in order and either builds the binding or throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class DialogContactInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView contactInfoTextView;

  public final ImageView qrContato;

  /**
   * Private, reachable only from bind after both lookups have returned non-null views.
   */
  private DialogContactInfoBinding(LinearLayout rootView, TextView contactInfoTextView,
      ImageView qrContato) {
    this.rootView = rootView;
    this.contactInfoTextView = contactInfoTextView;
    this.qrContato = qrContato;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, then added manually; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.contactInfoTextView;
      TextView contactInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoTextView == null) {
        break missingId;
      }

      // This is the second and last lookup. If both views are absent, the message names
      // contactInfoTextView, since that check runs first.
      id = R.id.qrContato;
      ImageView qrContato = ViewBindings.findChildViewById(rootView, id);
      if (qrContato == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogContactInfoBinding((LinearLayout) rootView, contactInfoTextView, qrContato);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
