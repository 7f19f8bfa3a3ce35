package com.bravaren.uni;

import java.util.concurrent.CountDownLatch;

/**
 * Another string-and-latch Runnable. Releasing waiters is entirely the handler's job, because this
 * object only stores and forwards the latch.
 */
public final /* synthetic */ class LoginActivity$DownloadAndProcessContentTask$$ExternalSyntheticLambda4 implements Runnable {
    public final /* synthetic */ LoginActivity.DownloadAndProcessContentTask f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ CountDownLatch f$2;

    public /* synthetic */ LoginActivity$DownloadAndProcessContentTask$$ExternalSyntheticLambda4(LoginActivity.DownloadAndProcessContentTask downloadAndProcessContentTask, String str, CountDownLatch countDownLatch) {
        this.f$0 = downloadAndProcessContentTask;
        this.f$1 = str;
        this.f$2 = countDownLatch;
    }

    @Override
    public final void run() {
        this.f$0._lambda$doInBackground$3$com_cg004_dgsiptv_LoginActivity$DownloadAndProcessContentTask(this.f$1, this.f$2);
    }
}
