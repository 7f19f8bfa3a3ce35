package com.bravaren.uni;

/**
 * Runnable giving two captured strings to the LoginActivity$8 callback; argument order matches the
 * constructor's parameter order exactly.
 */
public final /* synthetic */ class LoginActivity$8$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ LoginActivity$8 f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;

    public /* synthetic */ LoginActivity$8$$ExternalSyntheticLambda0(LoginActivity$8 callback, String str, String str2) {
        this.f$0 = callback;
        this.f$1 = str;
        this.f$2 = str2;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onSuccess$0$com_cg004_dgsiptv_LoginActivity$8(this.f$1, this.f$2);
    }
}
