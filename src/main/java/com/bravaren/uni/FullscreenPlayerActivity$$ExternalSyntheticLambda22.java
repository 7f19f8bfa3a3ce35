package com.bravaren.uni;

/**
 * Runnable with no arguments; its reference keeps the activity reachable until it runs or is
 * removed.
 */
public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda22 implements Runnable {
    public final /* synthetic */ FullscreenPlayerActivity f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda22(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.f$0 = fullscreenPlayerActivity;
    }

    @Override
    public final void run() {
        this.f$0._lambda$abrirMenuComFocoCorreto$22$com_cg004_dgsiptv_FullscreenPlayerActivity();
    }
}
