package com.bravaren.uni;

/**
 * Runnable handing two strings to the LoginActivity$5 callback, in the same order they were given
 * to the constructor.
 */
public final /* synthetic */ class LoginActivity$5$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ LoginActivity$5 f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;

    public /* synthetic */ LoginActivity$5$$ExternalSyntheticLambda0(LoginActivity$5 callback, String str, String str2) {
        this.f$0 = callback;
        this.f$1 = str;
        this.f$2 = str2;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onIdActive$0$com_cg004_dgsiptv_LoginActivity$5(this.f$1, this.f$2);
    }
}
