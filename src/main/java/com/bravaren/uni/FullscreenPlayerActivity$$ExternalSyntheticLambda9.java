package com.bravaren.uni;

import android.view.KeyEvent;
import android.view.View;

public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda9 implements View.OnKeyListener {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda9(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return this.f$0._lambda$setupListeners$12$com_cg004_dgsiptv_FullscreenPlayerActivity(view, i, keyEvent);
    }
}
