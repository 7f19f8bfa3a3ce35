package com.bravaren.uni;

/**
 * Runnable with no arguments; the activity is held strongly until this runs or is removed.
 */
public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda20 implements Runnable {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda20(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final void run() {
        this.f$0._lambda$new$0$com_cg004_dgsiptv_FullscreenPlayerActivity();
    }
}
