/*
 * Supplies a fragment whose only behavior is inflating the fragment_atualizar_lista layout as its
 * view, with no state, arguments or listeners.
 */
package com.bravaren.uni.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravaren.uni.R;

public class AtualizarListaFragment extends Fragment {

    /**
     * Passing false stops the inflater from attaching the view to container, because the fragment
     * manager adds the returned view itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Carrega o layout correto.
        return inflater.inflate(R.layout.fragment_atualizar_lista, container, false);
    }
}
