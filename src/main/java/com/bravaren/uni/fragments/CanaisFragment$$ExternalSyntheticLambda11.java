package com.bravaren.uni.fragments;

import android.view.View;

/**
 * Focus listener. z is true when the view gains focus and false when it loses it, and both cases
 * are forwarded.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda11 implements View.OnFocusChangeListener {
    public final /* synthetic */ CanaisFragment f$0;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda11(CanaisFragment canaisFragment) {
        this.f$0 = canaisFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        this.f$0._lambda$onCreateView$6$com_cg004_dgsiptv_fragments_CanaisFragment(view, z);
    }
}
