package com.bravaren.uni;

import java.util.concurrent.CountDownLatch;

public final /* synthetic */ class FullscreenPlayerActivity$2$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ FullscreenPlayerActivity$2 f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ CountDownLatch f$3;

    public /* synthetic */ FullscreenPlayerActivity$2$$ExternalSyntheticLambda2(FullscreenPlayerActivity$2 task, String str, String str2, CountDownLatch countDownLatch) {
        this.f$0 = task;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = countDownLatch;
    }

    @Override
    public final void run() {
        this.f$0._lambda$doInBackground$2$com_cg004_dgsiptv_FullscreenPlayerActivity$2(this.f$1, this.f$2, this.f$3);
    }
}
