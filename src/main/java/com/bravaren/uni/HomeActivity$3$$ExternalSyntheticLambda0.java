package com.bravaren.uni;

/**
 * Runnable that passes the message captured at construction to HomeActivity$3's
 * _lambda$onInvalida$1.
 */
public final class HomeActivity$3$$ExternalSyntheticLambda0 implements Runnable {
    public final HomeActivity$3 f$0;
    public final String f$1;

    public HomeActivity$3$$ExternalSyntheticLambda0(HomeActivity$3 owner, String message) {
        this.f$0 = owner;
        this.f$1 = message;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onInvalida$1$com_cg004_dgsiptv_HomeActivity$3(this.f$1);
    }
}
