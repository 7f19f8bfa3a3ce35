package com.bravaren.uni;

public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda18 implements Runnable {
    public final /* synthetic */ FullscreenPlayerActivity f$0;
    public final /* synthetic */ int f$1;

    /**
     * The int is copied into this Runnable when it is created, so the value at posting time is the
     * one used.
     */
    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda18(FullscreenPlayerActivity fullscreenPlayerActivity, int i) {
        this.f$0 = fullscreenPlayerActivity;
        this.f$1 = i;
    }

    @Override
    public final void run() {
        this.f$0._lambda$setupAdapters$9$com_cg004_dgsiptv_FullscreenPlayerActivity(this.f$1);
    }
}
