package com.bravaren.uni;

import android.view.View;

public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda7 implements View.OnFocusChangeListener {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda7(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        this.f$0._lambda$setupAdapters$8$com_cg004_dgsiptv_FullscreenPlayerActivity(view, z);
    }
}
