package com.bravaren.uni;

/**
 * Runnable that calls the activity's _lambda$iniciarInterface$2 method and keeps the activity
 * referenced meanwhile.
 */
public final class HomeActivity$$ExternalSyntheticLambda0 implements Runnable {
    public final HomeActivity f$0;

    public HomeActivity$$ExternalSyntheticLambda0(HomeActivity homeActivity) {
        this.f$0 = homeActivity;
    }

    @Override
    public final void run() {
        this.f$0._lambda$iniciarInterface$2$com_cg004_dgsiptv_HomeActivity();
    }
}
