package com.bravaren.uni;

import java.util.concurrent.CountDownLatch;

/**
 * Runnable holding only a latch and no string; the handler gets the same latch object, so its
 * countdown reaches every waiter.
 */
public final /* synthetic */ class LoginActivity$DownloadAndProcessContentTask$$ExternalSyntheticLambda8 implements Runnable {
    public final /* synthetic */ LoginActivity.DownloadAndProcessContentTask f$0;
    public final /* synthetic */ CountDownLatch f$1;

    public /* synthetic */ LoginActivity$DownloadAndProcessContentTask$$ExternalSyntheticLambda8(LoginActivity.DownloadAndProcessContentTask downloadAndProcessContentTask, CountDownLatch countDownLatch) {
        this.f$0 = downloadAndProcessContentTask;
        this.f$1 = countDownLatch;
    }

    @Override
    public final void run() {
        this.f$0._lambda$doInBackground$7$com_cg004_dgsiptv_LoginActivity$DownloadAndProcessContentTask(this.f$1);
    }
}
