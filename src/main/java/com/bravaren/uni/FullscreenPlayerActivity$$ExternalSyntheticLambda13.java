package com.bravaren.uni;

import java.util.List;

public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda13 implements Runnable {
    public final /* synthetic */ FullscreenPlayerActivity f$0;
    public final /* synthetic */ List f$1;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda13(FullscreenPlayerActivity fullscreenPlayerActivity, List list) {
        // The list reference is stored as given, not copied, so changes made to it before run()
        // are what the activity receives.
        this.f$0 = fullscreenPlayerActivity;
        this.f$1 = list;
    }

    @Override
    public final void run() {
        this.f$0._lambda$carregarCanaisCategoria$16$com_cg004_dgsiptv_FullscreenPlayerActivity(this.f$1);
    }
}
