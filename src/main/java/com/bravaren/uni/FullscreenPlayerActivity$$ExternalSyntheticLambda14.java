package com.bravaren.uni;

/**
 * Runnable with no arguments; its strong reference keeps the activity reachable while it sits in a
 * queue.
 */
public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda14 implements Runnable {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda14(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final void run() {
        this.f$0._lambda$dispatchKeyEvent$17$com_cg004_dgsiptv_FullscreenPlayerActivity();
    }
}
