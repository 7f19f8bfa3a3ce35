package com.bravaren.uni;

/**
 * Runnable that calls _lambda$onValida$0 on the stored HomeActivity$3.
 */
public final class HomeActivity$3$$ExternalSyntheticLambda1 implements Runnable {
    public final HomeActivity$3 f$0;

    public HomeActivity$3$$ExternalSyntheticLambda1(HomeActivity$3 owner) {
        this.f$0 = owner;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onValida$0$com_cg004_dgsiptv_HomeActivity$3();
    }
}
