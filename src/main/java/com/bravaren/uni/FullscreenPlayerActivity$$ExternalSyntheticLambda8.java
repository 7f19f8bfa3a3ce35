package com.bravaren.uni;

import com.bravaren.uni.adapters.CategoriaAdapter;
import com.bravaren.uni.models.Categoria;

public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda8 implements CategoriaAdapter.OnCategoriaClickListener {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda8(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final void onCategoriaClick(Categoria categoria, int i) {
        this.f$0._lambda$setupAdapters$11$com_cg004_dgsiptv_FullscreenPlayerActivity(categoria, i);
    }
}
