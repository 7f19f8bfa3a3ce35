package com.bravaren.uni.fragments;

/**
 * Runnable that holds an int fixed at construction and passes it to the category-list step when it
 * runs.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda7 implements Runnable {
    public final /* synthetic */ CanaisFragment f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda7(CanaisFragment canaisFragment, int i) {
        this.f$0 = canaisFragment;
        this.f$1 = i;
    }

    @Override
    public final void run() {
        this.f$0._lambda$showCategoriesList$12$com_cg004_dgsiptv_fragments_CanaisFragment(this.f$1);
    }
}
