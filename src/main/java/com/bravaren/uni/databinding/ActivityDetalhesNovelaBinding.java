/*
 * Binds the twelve required views of the activity_detalhes_novela layout to public final fields
 * and returns the layout's root from getRoot. Its ids carry a _novela suffix, except
 * txt_titulo_sugestoes, which is the same id the other two bindings look up.
 * btn_ver_episodios_novela takes the place of btn_tocar. inflate creates the layout, optionally
 * attaches it to a parent and hands the root to bind. bind searches the root for each id in a
 * fixed order and either builds the binding or throws NullPointerException naming the first id it
 * did not find, so no field of a returned instance is null.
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
 * With a private constructor, bind is the single entry point for instances, and each public field
 * is set once and never changed.
 */
public final class ActivityDetalhesNovelaBinding implements ViewBinding {
    /**
     * Stored as ConstraintLayout because bind casts the passed root to that class; any other root
     * class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnFavoritoNovela;

    @NonNull
    public final Button btnVerEpisodiosNovela;

    @NonNull
    public final ImageView imgCapaNovela;

    @NonNull
    public final ImageView imgFundoBlurNovela;

    @NonNull
    public final ProgressBar progressBarDetalhesNovela;

    @NonNull
    public final RecyclerView recyclerSugestoesNovelas;

    @NonNull
    public final TextView txtAtoresNovela;

    @NonNull
    public final TextView txtDiretorNovela;

    @NonNull
    public final TextView txtGeneroAnoNovela;

    @NonNull
    public final TextView txtSinopseNovela;

    /**
     * Keeps the field name txtTituloSugestoes without the Novela suffix, matching the unsuffixed
     * id txt_titulo_sugestoes it is bound from.
     */
    @NonNull
    public final TextView txtTituloNovela;

    @NonNull
    public final TextView txtTituloSugestoes;

    /**
     * Assigns the thirteen arguments as given; nothing here checks for null, which is left to
     * bind.
     */
    private ActivityDetalhesNovelaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFavoritoNovela,
            @NonNull Button btnVerEpisodiosNovela, @NonNull ImageView imgCapaNovela, @NonNull ImageView imgFundoBlurNovela,
            @NonNull ProgressBar progressBarDetalhesNovela,
            @NonNull RecyclerView recyclerSugestoesNovelas, @NonNull TextView txtAtoresNovela,
            @NonNull TextView txtDiretorNovela, @NonNull TextView txtGeneroAnoNovela,
            @NonNull TextView txtSinopseNovela, @NonNull TextView txtTituloNovela,
            @NonNull TextView txtTituloSugestoes) {
        this.rootView = rootView;
        this.btnFavoritoNovela = btnFavoritoNovela;
        this.btnVerEpisodiosNovela = btnVerEpisodiosNovela;
        this.imgCapaNovela = imgCapaNovela;
        this.imgFundoBlurNovela = imgFundoBlurNovela;
        this.progressBarDetalhesNovela = progressBarDetalhesNovela;
        this.recyclerSugestoesNovelas = recyclerSugestoesNovelas;
        this.txtAtoresNovela = txtAtoresNovela;
        this.txtDiretorNovela = txtDiretorNovela;
        this.txtGeneroAnoNovela = txtGeneroAnoNovela;
        this.txtSinopseNovela = txtSinopseNovela;
        this.txtTituloNovela = txtTituloNovela;
        this.txtTituloSugestoes = txtTituloSugestoes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetalhesNovelaBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the root unattached and without container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetalhesNovelaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so LayoutInflater hands back the inflated root, not parent;
        // when parent is non-null it still sets that root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_detalhes_novela, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups follow the addView, so a layout missing a required id is still attached to
        // parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static ActivityDetalhesNovelaBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The order of lookups decides the report: with btn_favorito_novela and txt_titulo_novela
        // both missing, the message names btn_favorito_novela, the first one checked.
        missingId: {
            id = R.id.btn_favorito_novela;
            Button btnFavoritoNovela = ViewBindings.findChildViewById(rootView, id);
            if (btnFavoritoNovela == null) {
                break missingId;
            }

            id = R.id.btn_ver_episodios_novela;
            Button btnVerEpisodiosNovela = ViewBindings.findChildViewById(rootView, id);
            if (btnVerEpisodiosNovela == null) {
                break missingId;
            }

            id = R.id.img_capa_novela;
            ImageView imgCapaNovela = ViewBindings.findChildViewById(rootView, id);
            if (imgCapaNovela == null) {
                break missingId;
            }

            id = R.id.img_fundo_blur_novela;
            ImageView imgFundoBlurNovela = ViewBindings.findChildViewById(rootView, id);
            if (imgFundoBlurNovela == null) {
                break missingId;
            }

            // This id is written in camel case, progressBarDetalhesNovela, unlike the snake_case
            // ids around it, and is referenced exactly so.
            id = R.id.progressBarDetalhesNovela;
            ProgressBar progressBarDetalhesNovela = ViewBindings.findChildViewById(rootView, id);
            if (progressBarDetalhesNovela == null) {
                break missingId;
            }

            id = R.id.recycler_sugestoes_novelas;
            RecyclerView recyclerSugestoesNovelas = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSugestoesNovelas == null) {
                break missingId;
            }

            id = R.id.txt_atores_novela;
            TextView txtAtoresNovela = ViewBindings.findChildViewById(rootView, id);
            if (txtAtoresNovela == null) {
                break missingId;
            }

            id = R.id.txt_diretor_novela;
            TextView txtDiretorNovela = ViewBindings.findChildViewById(rootView, id);
            if (txtDiretorNovela == null) {
                break missingId;
            }

            id = R.id.txt_genero_ano_novela;
            TextView txtGeneroAnoNovela = ViewBindings.findChildViewById(rootView, id);
            if (txtGeneroAnoNovela == null) {
                break missingId;
            }

            id = R.id.txt_sinopse_novela;
            TextView txtSinopseNovela = ViewBindings.findChildViewById(rootView, id);
            if (txtSinopseNovela == null) {
                break missingId;
            }

            id = R.id.txt_titulo_novela;
            TextView txtTituloNovela = ViewBindings.findChildViewById(rootView, id);
            if (txtTituloNovela == null) {
                break missingId;
            }

            id = R.id.txt_titulo_sugestoes;
            TextView txtTituloSugestoes = ViewBindings.findChildViewById(rootView, id);
            if (txtTituloSugestoes == null) {
                break missingId;
            }

            // Only reached after all twelve lookups returned non-null; the cast to
            // ConstraintLayout is the last thing that can fail.
            return new ActivityDetalhesNovelaBinding((ConstraintLayout) rootView, btnFavoritoNovela,
                    btnVerEpisodiosNovela, imgCapaNovela, imgFundoBlurNovela, progressBarDetalhesNovela,
                    recyclerSugestoesNovelas, txtAtoresNovela, txtDiretorNovela, txtGeneroAnoNovela,
                    txtSinopseNovela, txtTituloNovela, txtTituloSugestoes);
        }
        // A missing btn_ver_episodios_novela gives "Missing required view with
        // ID:com.bravaren.uni:id/btn_ver_episodios_novela". The name is joined to the text with no
        // space.
        String missingId = rootView.getResources().getResourceName(id);
        // Code after the labeled block runs only after a break, because the block otherwise
        // returns, so id is always the id that failed.
        throw new NullPointerException("Missing required view with ID:".concat(missingId));
    }
}
