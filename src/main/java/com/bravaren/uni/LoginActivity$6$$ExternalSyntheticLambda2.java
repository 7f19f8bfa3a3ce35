package com.bravaren.uni;

/**
 * Runnable with no arguments for a second LoginActivity$6 handler, distinct from its no-argument
 * sibling.
 */
public final /* synthetic */ class LoginActivity$6$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ LoginActivity$6 f$0;

    public /* synthetic */ LoginActivity$6$$ExternalSyntheticLambda2(LoginActivity$6 callback) {
        this.f$0 = callback;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onSuccess$1$com_cg004_dgsiptv_LoginActivity$6();
    }
}
