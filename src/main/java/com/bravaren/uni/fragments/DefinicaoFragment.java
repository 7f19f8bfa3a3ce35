/*
 * Shows the fragment_definicao layout. onCreateView inflates it with the container for its layout
 * parameters but leaves attaching it to the fragment manager, and the class adds no further
 * behavior.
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

public class DefinicaoFragment extends Fragment {

    private static String[] strings;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Infla o layout para este fragmento
        return inflater.inflate(R.layout.fragment_definicao, container, false);
    }
}
