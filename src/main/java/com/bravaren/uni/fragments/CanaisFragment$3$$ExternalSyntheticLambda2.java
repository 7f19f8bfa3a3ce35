package com.bravaren.uni.fragments;

import java.util.concurrent.CountDownLatch;

/**
 * The string and latch are bound at construction. A thread awaiting the latch stays blocked until
 * the target counts it down.
 */
public final /* synthetic */ class CanaisFragment$3$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ CanaisFragment$3 f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ CountDownLatch f$2;

    public /* synthetic */ CanaisFragment$3$$ExternalSyntheticLambda2(CanaisFragment$3 task, String str, CountDownLatch countDownLatch) {
        this.f$0 = task;
        this.f$1 = str;
        this.f$2 = countDownLatch;
    }

    @Override
    public final void run() {
        this.f$0._lambda$doInBackground$2$com_cg004_dgsiptv_fragments_CanaisFragment$3(this.f$1, this.f$2);
    }
}
