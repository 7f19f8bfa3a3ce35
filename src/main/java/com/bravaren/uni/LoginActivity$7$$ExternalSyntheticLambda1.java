package com.bravaren.uni;

/**
 * Runnable forwarding one captured string to another LoginActivity$7 handler; each instance
 * carries its own string.
 */
public final /* synthetic */ class LoginActivity$7$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ LoginActivity$7 f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ LoginActivity$7$$ExternalSyntheticLambda1(LoginActivity$7 callback, String str) {
        this.f$0 = callback;
        this.f$1 = str;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onErroDeRede$1$com_cg004_dgsiptv_LoginActivity$7(this.f$1);
    }
}
