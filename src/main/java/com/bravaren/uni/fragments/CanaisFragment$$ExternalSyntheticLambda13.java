package com.bravaren.uni.fragments;

/**
 * Runnable that holds the fragment and an int fixed at construction. Running it later still uses
 * that original value.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda13 implements Runnable {
    public final /* synthetic */ CanaisFragment f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda13(CanaisFragment canaisFragment, int i) {
        this.f$0 = canaisFragment;
        this.f$1 = i;
    }

    @Override
    public final void run() {
        this.f$0._lambda$focarCanalNoRecyclerView$9$com_cg004_dgsiptv_fragments_CanaisFragment(this.f$1);
    }
}
