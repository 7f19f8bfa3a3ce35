package com.bravaren.uni;

/**
 * Runnable with two strings for the LoginActivity$6 callback; both references are final, so
 * reassigning the caller's variables never reaches it.
 */
public final /* synthetic */ class LoginActivity$6$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ LoginActivity$6 f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;

    public /* synthetic */ LoginActivity$6$$ExternalSyntheticLambda1(LoginActivity$6 callback, String str, String str2) {
        this.f$0 = callback;
        this.f$1 = str;
        this.f$2 = str2;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onSuccess$0$com_cg004_dgsiptv_LoginActivity$6(this.f$1, this.f$2);
    }
}
