/*
 * Binds the view_loading_spinner layout: a FrameLayout root that doubles as loadingContainer, a
 * text view for network speed and a spinner image. inflate creates the root and passes it to bind,
 * which casts the root for the container field and then looks up the text before the image, so the
 * exception names netSpeedText whenever both are absent.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

public final class ViewLoadingSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the one getRoot returns, because bind assigns the root itself to this field.
   */
  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final TextView netSpeedText;

  @NonNull
  public final ImageView spinnerImage;

  private ViewLoadingSpinnerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingContainer, @NonNull TextView netSpeedText,
      @NonNull ImageView spinnerImage) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.netSpeedText = netSpeedText;
    this.spinnerImage = spinnerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; with attachToParent true, addView attaches the view
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_loading_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast, not a lookup, so this step cannot take the missing-view path; a root of another
      // type throws ClassCastException.
      FrameLayout loadingContainer = (FrameLayout) rootView;

      id = R.id.netSpeedText;
      TextView netSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (netSpeedText == null) {
        break missingId;
      }

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      return new ViewLoadingSpinnerBinding((FrameLayout) rootView, loadingContainer, netSpeedText,
          spinnerImage);
    }
    // id holds whichever of netSpeedText or spinnerImage was last looked up, and that is the child
    // reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID:".concat(missingId));
  }
}
