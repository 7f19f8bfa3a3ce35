package com.bravaren.uni;

/**
 * Runnable with no arguments for the task; it holds only the task reference and, unlike its
 * siblings, no latch.
 */
public final /* synthetic */ class LoginActivity$DownloadAndProcessContentTask$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ LoginActivity.DownloadAndProcessContentTask f$0;

    public /* synthetic */ LoginActivity$DownloadAndProcessContentTask$$ExternalSyntheticLambda1(LoginActivity.DownloadAndProcessContentTask downloadAndProcessContentTask) {
        this.f$0 = downloadAndProcessContentTask;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onPostExecute$8$com_cg004_dgsiptv_LoginActivity$DownloadAndProcessContentTask();
    }
}
