package com.bravaren.uni.fragments;

import android.view.View;

/**
 * Click listener that hands the clicked view to the fragment. It keeps no state of its own besides
 * f$0.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda10 implements View.OnClickListener {
    public final /* synthetic */ CanaisFragment f$0;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda10(CanaisFragment canaisFragment) {
        this.f$0 = canaisFragment;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$onCreateView$5$com_cg004_dgsiptv_fragments_CanaisFragment(view);
    }
}
