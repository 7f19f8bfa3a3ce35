package com.bravaren.uni;

/**
 * Runnable with no arguments; the activity remains strongly referenced for as long as this is
 * pending.
 */
public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda23 implements Runnable {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda23(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final void run() {
        this.f$0._lambda$abrirMenuComFocoCorreto$23$com_cg004_dgsiptv_FullscreenPlayerActivity();
    }
}
