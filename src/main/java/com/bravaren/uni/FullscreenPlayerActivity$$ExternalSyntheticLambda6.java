package com.bravaren.uni;

import com.bravaren.uni.adapters.CanalAdapter;
import com.bravaren.uni.models.Canal;

public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda6 implements CanalAdapter.OnCanalFocusListener {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda6(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final void onCanalFocus(Canal canal, int i) {
        this.f$0._lambda$setupAdapters$7$com_cg004_dgsiptv_FullscreenPlayerActivity(canal, i);
    }
}
