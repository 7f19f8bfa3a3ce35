package com.bravaren.uni;

import java.util.concurrent.CountDownLatch;

/**
 * Binds one string and one CountDownLatch at construction and forwards both, in that order, to a
 * task handler. It never counts down itself.
 */
public final /* synthetic */ class LoginActivity$DownloadAndProcessContentTask$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ LoginActivity.DownloadAndProcessContentTask f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ CountDownLatch f$2;

    public /* synthetic */ LoginActivity$DownloadAndProcessContentTask$$ExternalSyntheticLambda2(LoginActivity.DownloadAndProcessContentTask downloadAndProcessContentTask, String str, CountDownLatch countDownLatch) {
        this.f$0 = downloadAndProcessContentTask;
        this.f$1 = str;
        this.f$2 = countDownLatch;
    }

    @Override
    public final void run() {
        this.f$0._lambda$doInBackground$1$com_cg004_dgsiptv_LoginActivity$DownloadAndProcessContentTask(this.f$1, this.f$2);
    }
}
