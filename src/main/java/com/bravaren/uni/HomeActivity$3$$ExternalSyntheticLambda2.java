package com.bravaren.uni;

/**
 * Runnable that passes the message captured at construction to HomeActivity$3's
 * _lambda$onErroDeRede$2.
 */
public final class HomeActivity$3$$ExternalSyntheticLambda2 implements Runnable {
    public final HomeActivity$3 f$0;
    public final String f$1;

    public HomeActivity$3$$ExternalSyntheticLambda2(HomeActivity$3 owner, String message) {
        this.f$0 = owner;
        this.f$1 = message;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onErroDeRede$2$com_cg004_dgsiptv_HomeActivity$3(this.f$1);
    }
}
