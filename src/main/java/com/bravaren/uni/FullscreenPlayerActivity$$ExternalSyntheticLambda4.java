package com.bravaren.uni;

import com.bravaren.uni.adapters.EpgDetalhadoAdapter;
import com.bravaren.uni.models.EpgEvent;

public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda4 implements EpgDetalhadoAdapter.OnEpgClickListener {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda4(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final void onEpgClick(EpgEvent epgEvent) {
        this.f$0._lambda$setupAdapters$5$com_cg004_dgsiptv_FullscreenPlayerActivity(epgEvent);
    }
}
