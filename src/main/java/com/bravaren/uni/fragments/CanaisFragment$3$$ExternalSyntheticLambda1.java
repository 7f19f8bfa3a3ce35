package com.bravaren.uni.fragments;

import java.util.concurrent.CountDownLatch;

/**
 * The latch is shared with the creator, not copied, so a count-down in the target releases whoever
 * awaits it.
 */
public final /* synthetic */ class CanaisFragment$3$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ CanaisFragment$3 f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ CountDownLatch f$2;

    public /* synthetic */ CanaisFragment$3$$ExternalSyntheticLambda1(CanaisFragment$3 task, String str, CountDownLatch countDownLatch) {
        this.f$0 = task;
        this.f$1 = str;
        this.f$2 = countDownLatch;
    }

    @Override
    public final void run() {
        this.f$0._lambda$doInBackground$1$com_cg004_dgsiptv_fragments_CanaisFragment$3(this.f$1, this.f$2);
    }
}
