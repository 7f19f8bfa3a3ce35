/*
 * Gives typed access to the twelve required views of the activity_detalhes_filme layout through
 * public final fields plus getRoot. Either inflate path builds the layout and hands its root to
 * bind, and bind can also be called on a view tree built elsewhere. bind looks each id up under
 * the root in a fixed order. It either constructs the binding or throws a NullPointerException
 * naming the first id it did not find, so a returned instance never holds a null field. The object
 * keeps no other state and does nothing after construction.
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
 * The constructor is private, so bind is the only way to create an instance, and every field below
 * has passed its null check there.
 */
public final class ActivityDetalhesFilmeBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root view to that class before storing it.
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
     * Only stores the references it is given; the lookups and null checks all happen in bind.
     */
    private ActivityDetalhesFilmeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFavorito,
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
    public static ActivityDetalhesFilmeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is attached nowhere and its own layout_ attributes get
        // no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetalhesFilmeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always passed as false here so that inflate returns the layout's own
        // root instead of parent; a non-null parent still supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.activity_detalhes_filme, parent, false);
        // Attaching is done by hand; if attachToParent is true, parent must not be null or addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout with a missing id still ends up added to parent
        // before the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityDetalhesFilmeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The checks run in the order listed and stop at the first null: with both btn_favorito
        // and txt_titulo absent, only btn_favorito is named.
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

            // Reached only when all twelve lookups succeed; the cast still throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new ActivityDetalhesFilmeBinding((ConstraintLayout) rootView, btnFavorito, btnTocar, imgCapa,
                    imgFundoBlur, progressBarDetalhes, recyclerSugestoesFilmes, txtAtores, txtDiretor, txtGeneroAno,
                    txtSinopse, txtTitulo, txtTituloSugestoes);
        }
        // The name has package:type/entry form. If btn_tocar is absent, the message reads "Missing
        // required view with ID:com.bravaren.uni:id/btn_tocar", with no space after the colon.
        String missingId = rootView.getResources().getResourceName(id);
        // Control reaches this point only through a break, since the block above ends in a return,
        // so id always holds the id that failed.
        throw new NullPointerException("Missing required view with ID:".concat(missingId));
    }
}
