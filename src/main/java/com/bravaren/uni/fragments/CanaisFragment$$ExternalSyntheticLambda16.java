package com.bravaren.uni.fragments;

/**
 * Runnable whose int is fixed when it is constructed, so a deferred run acts on that original
 * value.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda16 implements Runnable {
    public final /* synthetic */ CanaisFragment f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda16(CanaisFragment canaisFragment, int i) {
        this.f$0 = canaisFragment;
        this.f$1 = i;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onCreateView$1$com_cg004_dgsiptv_fragments_CanaisFragment(this.f$1);
    }
}
