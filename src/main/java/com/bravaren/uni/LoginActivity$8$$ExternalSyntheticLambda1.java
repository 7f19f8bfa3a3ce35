package com.bravaren.uni;

/**
 * Runnable passing a single captured string to another LoginActivity$8 handler each time it is
 * run.
 */
public final /* synthetic */ class LoginActivity$8$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ LoginActivity$8 f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ LoginActivity$8$$ExternalSyntheticLambda1(LoginActivity$8 callback, String str) {
        this.f$0 = callback;
        this.f$1 = str;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onError$1$com_cg004_dgsiptv_LoginActivity$8(this.f$1);
    }
}
