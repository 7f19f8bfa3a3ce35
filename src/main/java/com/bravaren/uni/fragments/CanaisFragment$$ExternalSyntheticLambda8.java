package com.bravaren.uni.fragments;

import com.bravaren.uni.adapters.CanalAdapter;
import com.bravaren.uni.models.Canal;

/**
 * Adapter focus callback that forwards the channel that gained focus and its position. It keeps no
 * other state.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda8 implements CanalAdapter.OnCanalFocusListener {
    public final /* synthetic */ CanaisFragment f$0;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda8(CanaisFragment canaisFragment) {
        this.f$0 = canaisFragment;
    }

    @Override
    public final void onCanalFocus(Canal canal, int i) {
        this.f$0._lambda$onCreateView$3$com_cg004_dgsiptv_fragments_CanaisFragment(canal, i);
    }
}
