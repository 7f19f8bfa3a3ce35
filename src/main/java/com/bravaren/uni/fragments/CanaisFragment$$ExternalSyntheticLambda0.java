package com.bravaren.uni.fragments;

import com.bravaren.uni.adapters.CanalAdapter;
import com.bravaren.uni.models.Canal;

/**
 * Adapter click callback that passes the clicked channel and its position, unchanged, to the
 * fragment held in f$0.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda0 implements CanalAdapter.OnCanalClick {
    public final /* synthetic */ CanaisFragment f$0;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda0(CanaisFragment canaisFragment) {
        this.f$0 = canaisFragment;
    }

    @Override
    public final void onClick(Canal canal, int i) {
        // Must not run after f$0 is detached, because it forwards straight to the fragment with no
        // null or state check.
        this.f$0._lambda$onCreateView$2$com_cg004_dgsiptv_fragments_CanaisFragment(canal, i);
    }
}
