package com.bravaren.uni.fragments;

import java.util.concurrent.CountDownLatch;

/**
 * Carries the task, a string and a shared CountDownLatch. If the target never counts the latch
 * down, any thread awaiting it blocks.
 */
public final /* synthetic */ class CanaisFragment$3$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ CanaisFragment$3 f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ CountDownLatch f$2;

    public /* synthetic */ CanaisFragment$3$$ExternalSyntheticLambda0(CanaisFragment$3 task, String str, CountDownLatch countDownLatch) {
        this.f$0 = task;
        this.f$1 = str;
        this.f$2 = countDownLatch;
    }

    @Override
    public final void run() {
        this.f$0._lambda$doInBackground$0$com_cg004_dgsiptv_fragments_CanaisFragment$3(this.f$1, this.f$2);
    }
}
