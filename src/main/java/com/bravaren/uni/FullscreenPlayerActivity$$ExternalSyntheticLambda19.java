package com.bravaren.uni;

/**
 * Runnable with no arguments; its strong reference keeps the activity alive while it waits in a
 * queue.
 */
public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda19 implements Runnable {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda19(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final void run() {
        this.f$0._lambda$setupAdapters$10$com_cg004_dgsiptv_FullscreenPlayerActivity();
    }
}
