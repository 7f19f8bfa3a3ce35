package com.bravaren.uni;

import android.view.MotionEvent;
import android.view.View;

public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda2 implements View.OnTouchListener {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda2(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.f$0._lambda$setupViews$2$com_cg004_dgsiptv_FullscreenPlayerActivity(view, motionEvent);
    }
}
