package com.bravaren.uni.fragments;

/**
 * Runnable that fixes the int when constructed, so a delayed run uses that value even if the
 * source changes.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ CanaisFragment f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda1(CanaisFragment canaisFragment, int i) {
        this.f$0 = canaisFragment;
        this.f$1 = i;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onCreateView$0$com_cg004_dgsiptv_fragments_CanaisFragment(this.f$1);
    }
}
