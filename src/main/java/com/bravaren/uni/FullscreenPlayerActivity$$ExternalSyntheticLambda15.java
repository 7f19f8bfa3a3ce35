package com.bravaren.uni;

/**
 * Runnable with no arguments; the activity stays strongly held until this runs or is removed.
 */
public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda15 implements Runnable {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda15(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final void run() {
        this.f$0._lambda$dispatchKeyEvent$18$com_cg004_dgsiptv_FullscreenPlayerActivity();
    }
}
