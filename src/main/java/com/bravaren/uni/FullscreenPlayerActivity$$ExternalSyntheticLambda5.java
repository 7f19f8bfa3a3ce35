package com.bravaren.uni;

import com.bravaren.uni.adapters.CanalAdapter;
import com.bravaren.uni.models.Canal;

public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda5 implements CanalAdapter.OnCanalClick {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda5(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final void onClick(Canal canal, int i) {
        this.f$0._lambda$setupAdapters$6$com_cg004_dgsiptv_FullscreenPlayerActivity(canal, i);
    }
}
