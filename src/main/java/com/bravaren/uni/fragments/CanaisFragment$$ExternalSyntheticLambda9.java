package com.bravaren.uni.fragments;

import com.bravaren.uni.adapters.CategoriaAdapter;
import com.bravaren.uni.models.Categoria;

/**
 * Category click callback that passes the clicked Categoria and its position, unchanged, to the
 * fragment in f$0.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda9 implements CategoriaAdapter.OnCategoriaClickListener {
    public final /* synthetic */ CanaisFragment f$0;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda9(CanaisFragment canaisFragment) {
        this.f$0 = canaisFragment;
    }

    @Override
    public final void onCategoriaClick(Categoria categoria, int i) {
        this.f$0._lambda$onCreateView$4$com_cg004_dgsiptv_fragments_CanaisFragment(categoria, i);
    }
}
