package com.bravaren.uni;

/**
 * Runnable that passes the message captured at construction to HomeActivity$8's _lambda$onError$1.
 */
public final class HomeActivity$8$$ExternalSyntheticLambda1 implements Runnable {
    public final HomeActivity$8 f$0;
    public final String f$1;

    public HomeActivity$8$$ExternalSyntheticLambda1(HomeActivity$8 owner, String message) {
        this.f$0 = owner;
        this.f$1 = message;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onError$1$com_cg004_dgsiptv_HomeActivity$8(this.f$1);
    }
}
