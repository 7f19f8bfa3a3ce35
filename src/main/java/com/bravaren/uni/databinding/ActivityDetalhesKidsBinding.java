/*
 * Binds the twelve required views of the activity_detalhes_kids layout to public final fields and
 * exposes its root through getRoot. The field names, types and looked-up ids match those of
 * ActivityDetalhesFilmeBinding, including recycler_sugestoes_filmes; only the inflated layout
 * differs. inflate creates the layout, optionally attaches it, and passes its root to bind. bind
 * searches the root for each id in turn and either builds the binding or throws
 * NullPointerException with the name of the first absent id. No field is ever null on a returned
 * instance, so callers can use the fields without checks.
 */
package com.bravaren.uni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravaren.uni.R;

/**
 * Instances come only from bind, as the constructor is private; there is no setter, so the bound
 * views cannot be swapped later.
 */
public final class ActivityDetalhesKidsBinding implements ViewBinding {
    /**
     * Holds the root cast to ConstraintLayout in bind; a root of any other class makes bind throw
     * before this is set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnFavorito;

    @NonNull
    public final Button btnTocar;

    @NonNull
    public final ImageView imgCapa;

    @NonNull
    public final ImageView imgFundoBlur;

    @NonNull
    public final ProgressBar progressBarDetalhes;

    @NonNull
    public final RecyclerView recyclerSugestoesFilmes;

    @NonNull
    public final TextView txtAtores;

    @NonNull
    public final TextView txtDiretor;

    @NonNull
    public final TextView txtGeneroAno;

    @NonNull
    public final TextView txtSinopse;

    @NonNull
    public final TextView txtTitulo;

    @NonNull
    public final TextView txtTituloSugestoes;

    /**
     * Pure assignment with no validation; callers inside this class pass views that bind has
     * already checked.
     */
    private ActivityDetalhesKidsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFavorito,
            @NonNull Button btnTocar, @NonNull ImageView imgCapa, @NonNull ImageView imgFundoBlur,
            @NonNull ProgressBar progressBarDetalhes, @NonNull RecyclerView recyclerSugestoesFilmes,
            @NonNull TextView txtAtores, @NonNull TextView txtDiretor, @NonNull TextView txtGeneroAno,
            @NonNull TextView txtSinopse, @NonNull TextView txtTitulo, @NonNull TextView txtTituloSugestoes) {
        this.rootView = rootView;
        this.btnFavorito = btnFavorito;
        this.btnTocar = btnTocar;
        this.imgCapa = imgCapa;
        this.imgFundoBlur = imgFundoBlur;
        this.progressBarDetalhes = progressBarDetalhes;
        this.recyclerSugestoesFilmes = recyclerSugestoesFilmes;
        this.txtAtores = txtAtores;
        this.txtDiretor = txtDiretor;
        this.txtGeneroAno = txtGeneroAno;
        this.txtSinopse = txtSinopse;
        this.txtTitulo = txtTitulo;
        this.txtTituloSugestoes = txtTituloSugestoes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetalhesKidsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no container
        // LayoutParams until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetalhesKidsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed on purpose: LayoutInflater returns parent instead of the new view when
        // told to attach, and bind needs the new view itself.
        View root = inflater.inflate(R.layout.activity_detalhes_kids, parent, false);
        // If this is true, parent has to be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Because binding follows the addView, a missing view throws only after the root is
        // already a child of parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDetalhesKidsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step sets id before its lookup, and the first null stops the search; if img_capa
        // and txt_sinopse are both absent, the message names img_capa.
        missingId: {
            id = R.id.btn_favorito;
            Button btnFavorito = ViewBindings.findChildViewById(rootView, id);
            if (btnFavorito == null) {
                break missingId;
            }

            id = R.id.btn_tocar;
            Button btnTocar = ViewBindings.findChildViewById(rootView, id);
            if (btnTocar == null) {
                break missingId;
            }

            id = R.id.img_capa;
            ImageView imgCapa = ViewBindings.findChildViewById(rootView, id);
            if (imgCapa == null) {
                break missingId;
            }

            id = R.id.img_fundo_blur;
            ImageView imgFundoBlur = ViewBindings.findChildViewById(rootView, id);
            if (imgFundoBlur == null) {
                break missingId;
            }

            id = R.id.progressBarDetalhes;
            ProgressBar progressBarDetalhes = ViewBindings.findChildViewById(rootView, id);
            if (progressBarDetalhes == null) {
                break missingId;
            }

            id = R.id.recycler_sugestoes_filmes;
            RecyclerView recyclerSugestoesFilmes = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSugestoesFilmes == null) {
                break missingId;
            }

            id = R.id.txt_atores;
            TextView txtAtores = ViewBindings.findChildViewById(rootView, id);
            if (txtAtores == null) {
                break missingId;
            }

            id = R.id.txt_diretor;
            TextView txtDiretor = ViewBindings.findChildViewById(rootView, id);
            if (txtDiretor == null) {
                break missingId;
            }

            id = R.id.txt_genero_ano;
            TextView txtGeneroAno = ViewBindings.findChildViewById(rootView, id);
            if (txtGeneroAno == null) {
                break missingId;
            }

            id = R.id.txt_sinopse;
            TextView txtSinopse = ViewBindings.findChildViewById(rootView, id);
            if (txtSinopse == null) {
                break missingId;
            }

            id = R.id.txt_titulo;
            TextView txtTitulo = ViewBindings.findChildViewById(rootView, id);
            if (txtTitulo == null) {
                break missingId;
            }

            id = R.id.txt_titulo_sugestoes;
            TextView txtTituloSugestoes = ViewBindings.findChildViewById(rootView, id);
            if (txtTituloSugestoes == null) {
                break missingId;
            }

            // Every lookup above returned non-null to get here; the ConstraintLayout cast can
            // still fail with ClassCastException.
            return new ActivityDetalhesKidsBinding((ConstraintLayout) rootView, btnFavorito, btnTocar, imgCapa,
                    imgFundoBlur, progressBarDetalhes, recyclerSugestoesFilmes, txtAtores, txtDiretor, txtGeneroAno,
                    txtSinopse, txtTitulo, txtTituloSugestoes);
        }
        // For example, a layout lacking txt_sinopse fails with "Missing required view with
        // ID:com.bravaren.uni:id/txt_sinopse".
        String missingId = rootView.getResources().getResourceName(id);
        // The statements after the block run only after a break, because the block's last
        // statement returns.
        throw new NullPointerException("Missing required view with ID:".concat(missingId));
    }
}
