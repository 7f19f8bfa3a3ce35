/*
 * Binds the item_kid layout to typed fields for its image and title, with a CardView as root. Both
 * inflate variants end in bind, which looks up each required child by id and then either returns a
 * fully populated instance or throws, so callers never receive a null field.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class ItemKidBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView kidImage;

  @NonNull
  public final TextView kidTitle;

  private ItemKidBinding(@NonNull CardView rootView, @NonNull ImageView kidImage,
      @NonNull TextView kidTitle) {
    this.rootView = rootView;
    this.kidImage = kidImage;
    this.kidTitle = kidTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached afterwards when attachToParent
    // is true, and that step dereferences parent.
    View root = inflater.inflate(R.layout.item_kid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kidImage;
      ImageView kidImage = ViewBindings.findChildViewById(rootView, id);
      if (kidImage == null) {
        break missingId;
      }

      id = R.id.kidTitle;
      TextView kidTitle = ViewBindings.findChildViewById(rootView, id);
      if (kidTitle == null) {
        break missingId;
      }

      return new ItemKidBinding((CardView) rootView, kidImage, kidTitle);
    }
    // Reached only through a break; the text and the resource name are joined with no space,
    // giving for example "Missing required view with ID:" followed by a name ending in id/kidTitle
    // when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
