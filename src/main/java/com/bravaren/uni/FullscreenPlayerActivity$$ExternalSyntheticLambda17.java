package com.bravaren.uni;

import com.bravaren.uni.models.Canal;

import java.util.function.Predicate;

public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda17 implements Predicate {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda17(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final boolean test(Object obj) {
        return this.f$0._lambda$carregarTodosDadosIniciais$14$com_cg004_dgsiptv_FullscreenPlayerActivity((Canal) obj);
    }
}
