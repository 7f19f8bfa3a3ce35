package com.bravaren.uni;

/**
 * Runnable that passes an int fixed at construction to the activity; later changes to the source
 * value are not seen.
 */
public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ FullscreenPlayerActivity f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda0(FullscreenPlayerActivity fullscreenPlayerActivity, int i) {
        this.f$0 = fullscreenPlayerActivity;
        this.f$1 = i;
    }

    @Override
    public final void run() {
        this.f$0._lambda$requestFocusOnCanal$20$com_cg004_dgsiptv_FullscreenPlayerActivity(this.f$1);
    }
}
