package com.bravaren.uni;

/**
 * Runnable carrying one string to the LoginActivity$2 callback; the string is fixed when the
 * runnable is constructed.
 */
public final /* synthetic */ class LoginActivity$2$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ LoginActivity$2 f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ LoginActivity$2$$ExternalSyntheticLambda1(LoginActivity$2 callback, String str) {
        this.f$0 = callback;
        this.f$1 = str;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onValidationFailure$1$com_cg004_dgsiptv_LoginActivity$2(this.f$1);
    }
}
