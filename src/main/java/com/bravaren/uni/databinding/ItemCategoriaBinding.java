/*
 * Wraps an inflated item_categoria layout, whose root is a FrameLayout, and keeps a direct
 * reference to its tvNomeCategoria TextView. Both inflate overloads end in bind, which looks the
 * TextView up once and throws if it is absent, so callers read the field instead of searching the
 * tree again.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

/**
 * Classe Java gerada automaticamente pelo ViewBinding para o layout item_categoria.xml.
 */
public final class ItemCategoriaBinding implements ViewBinding {
    /**
     * Same object bind received, cast to FrameLayout; getRoot hands it back.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvNomeCategoria;

    private ItemCategoriaBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNomeCategoria) {
        this.rootView = rootView;
        this.tvNomeCategoria = tvNomeCategoria;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemCategoriaBinding.inflate(inflater, null, false);
    }

    /**
     * The inflater is called with attach false, so parent only lends its layout params; attaching
     * happens here through addView. Passing true with a null parent throws at addView.
     */
    public static ItemCategoriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_categoria, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoriaBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned inside the call so the exception below can turn it back into a resource
        // name.
        TextView tvNomeCategoria = ViewBindings.findChildViewById(rootView, id = R.id.tvNomeCategoria);
        if (tvNomeCategoria == null) {
            throw new NullPointerException("Missing required view with ID:".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemCategoriaBinding((FrameLayout) rootView, tvNomeCategoria);
    }
}
