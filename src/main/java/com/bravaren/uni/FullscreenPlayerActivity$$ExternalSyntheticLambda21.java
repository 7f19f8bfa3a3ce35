package com.bravaren.uni;

/**
 * Runnable with no arguments; while it is queued, it keeps the activity from being collected.
 */
public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda21 implements Runnable {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda21(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final void run() {
        this.f$0._lambda$abrirMenuComFocoCorreto$21$com_cg004_dgsiptv_FullscreenPlayerActivity();
    }
}
