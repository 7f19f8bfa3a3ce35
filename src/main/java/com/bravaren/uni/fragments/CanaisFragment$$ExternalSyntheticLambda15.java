package com.bravaren.uni.fragments;

/**
 * Runnable that captures the int when created. Posting it later does not pick up newer values of
 * the source.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda15 implements Runnable {
    public final /* synthetic */ CanaisFragment f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda15(CanaisFragment canaisFragment, int i) {
        this.f$0 = canaisFragment;
        this.f$1 = i;
    }

    @Override
    public final void run() {
        this.f$0._lambda$focarCanalNoRecyclerView$11$com_cg004_dgsiptv_fragments_CanaisFragment(this.f$1);
    }
}
