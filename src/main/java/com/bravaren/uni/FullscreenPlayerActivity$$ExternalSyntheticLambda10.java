package com.bravaren.uni;

/**
 * Runnable that passes a captured int to the activity; it keeps the activity reachable until it
 * runs or is removed.
 */
public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda10 implements Runnable {
    public final /* synthetic */ FullscreenPlayerActivity f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda10(FullscreenPlayerActivity fullscreenPlayerActivity, int i) {
        this.f$0 = fullscreenPlayerActivity;
        this.f$1 = i;
    }

    @Override
    public final void run() {
        this.f$0._lambda$requestFocusOnCanal$19$com_cg004_dgsiptv_FullscreenPlayerActivity(this.f$1);
    }
}
