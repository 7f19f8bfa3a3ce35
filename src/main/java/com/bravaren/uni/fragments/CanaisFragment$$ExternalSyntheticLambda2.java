package com.bravaren.uni.fragments;

/**
 * Runnable that keeps the fragment and an int taken at creation, and passes both when it runs.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ CanaisFragment f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda2(CanaisFragment canaisFragment, int i) {
        this.f$0 = canaisFragment;
        this.f$1 = i;
    }

    @Override
    public final void run() {
        this.f$0._lambda$focarCanalNoRecyclerView$10$com_cg004_dgsiptv_fragments_CanaisFragment(this.f$1);
    }
}
