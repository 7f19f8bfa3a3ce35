package com.bravaren.uni;

/**
 * Runnable passing one string, captured at construction, to a LoginActivity$7 handler when run.
 */
public final /* synthetic */ class LoginActivity$7$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ LoginActivity$7 f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ LoginActivity$7$$ExternalSyntheticLambda0(LoginActivity$7 callback, String str) {
        this.f$0 = callback;
        this.f$1 = str;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onInvalida$0$com_cg004_dgsiptv_LoginActivity$7(this.f$1);
    }
}
