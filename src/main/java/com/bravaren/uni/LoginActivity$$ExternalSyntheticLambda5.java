package com.bravaren.uni;

/**
 * Runnable keeping two strings in constructor order; swapping them at construction would swap the
 * handler's arguments.
 */
public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda5 implements Runnable {
    public final /* synthetic */ LoginActivity f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;

    public /* synthetic */ LoginActivity$$ExternalSyntheticLambda5(LoginActivity loginActivity, String str, String str2) {
        this.f$0 = loginActivity;
        this.f$1 = str;
        this.f$2 = str2;
    }

    @Override
    public final void run() {
        this.f$0._lambda$verificarIdParaAutoLogin$0$com_cg004_dgsiptv_LoginActivity(this.f$1, this.f$2);
    }
}
