/*
 * Wraps only the root LinearLayout of fragment_atualizar_lista. No child views are looked up, so
 * bind does no id search and fails only on a null root or a root of another type. Both inflate
 * overloads reach bind in the same way as the other bindings.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravaren.uni.R;

public final class FragmentAtualizarListaBinding implements ViewBinding {
  private final LinearLayout rootView;

  private FragmentAtualizarListaBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtualizarListaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtualizarListaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_atualizar_lista, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtualizarListaBinding bind(@NonNull View rootView) {
    // The explicit null check is the only validation here, because a @NonNull annotation is not
    // enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentAtualizarListaBinding((LinearLayout) rootView);
  }
}
