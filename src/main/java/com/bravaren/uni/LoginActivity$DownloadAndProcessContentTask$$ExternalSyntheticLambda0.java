package com.bravaren.uni;

import java.util.concurrent.CountDownLatch;

/**
 * Runnable pairing a string with a CountDownLatch. This class never counts the latch down itself,
 * so any thread awaiting it depends on the handler.
 */
public final /* synthetic */ class LoginActivity$DownloadAndProcessContentTask$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ LoginActivity.DownloadAndProcessContentTask f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ CountDownLatch f$2;

    public /* synthetic */ LoginActivity$DownloadAndProcessContentTask$$ExternalSyntheticLambda0(LoginActivity.DownloadAndProcessContentTask downloadAndProcessContentTask, String str, CountDownLatch countDownLatch) {
        this.f$0 = downloadAndProcessContentTask;
        this.f$1 = str;
        this.f$2 = countDownLatch;
    }

    @Override
    public final void run() {
        this.f$0._lambda$doInBackground$0$com_cg004_dgsiptv_LoginActivity$DownloadAndProcessContentTask(this.f$1, this.f$2);
    }
}
