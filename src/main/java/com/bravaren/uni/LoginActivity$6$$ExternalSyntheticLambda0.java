package com.bravaren.uni;

/**
 * Runnable with no arguments; each run calls the LoginActivity$6 handler again, so posting it
 * twice repeats the call.
 */
public final /* synthetic */ class LoginActivity$6$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ LoginActivity$6 f$0;

    public /* synthetic */ LoginActivity$6$$ExternalSyntheticLambda0(LoginActivity$6 callback) {
        this.f$0 = callback;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onError$2$com_cg004_dgsiptv_LoginActivity$6();
    }
}
