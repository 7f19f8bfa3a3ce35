package com.bravaren.uni;

import java.util.concurrent.CountDownLatch;

/**
 * Runnable binding a string and a latch. A null latch would be forwarded as is; nothing here
 * checks either field.
 */
public final /* synthetic */ class LoginActivity$DownloadAndProcessContentTask$$ExternalSyntheticLambda7 implements Runnable {
    public final /* synthetic */ LoginActivity.DownloadAndProcessContentTask f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ CountDownLatch f$2;

    public /* synthetic */ LoginActivity$DownloadAndProcessContentTask$$ExternalSyntheticLambda7(LoginActivity.DownloadAndProcessContentTask downloadAndProcessContentTask, String str, CountDownLatch countDownLatch) {
        this.f$0 = downloadAndProcessContentTask;
        this.f$1 = str;
        this.f$2 = countDownLatch;
    }

    @Override
    public final void run() {
        this.f$0._lambda$doInBackground$6$com_cg004_dgsiptv_LoginActivity$DownloadAndProcessContentTask(this.f$1, this.f$2);
    }
}
