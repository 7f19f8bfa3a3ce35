package com.bravaren.uni;

import android.view.View;

public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda3 implements View.OnClickListener {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda3(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$setupViews$3$com_cg004_dgsiptv_FullscreenPlayerActivity(view);
    }
}
