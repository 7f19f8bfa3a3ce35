package com.bravaren.uni;

import android.content.DialogInterface;

import com.bravaren.uni.models.EpgEvent;

public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda16 implements DialogInterface.OnClickListener {
    public final /* synthetic */ FullscreenPlayerActivity f$0;
    public final /* synthetic */ EpgEvent f$1;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda16(FullscreenPlayerActivity fullscreenPlayerActivity, EpgEvent epgEvent) {
        this.f$0 = fullscreenPlayerActivity;
        this.f$1 = epgEvent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.f$0._lambda$setupAdapters$4$com_cg004_dgsiptv_FullscreenPlayerActivity(this.f$1, dialogInterface, i);
    }
}
