package com.bravaren.uni;

/**
 * Runnable that calls _lambda$onCacheUpdateStarted$0 on the stored activity.
 */
public final class HomeActivity$$ExternalSyntheticLambda1 implements Runnable {
    public final HomeActivity f$0;

    public HomeActivity$$ExternalSyntheticLambda1(HomeActivity homeActivity) {
        this.f$0 = homeActivity;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onCacheUpdateStarted$0$com_cg004_dgsiptv_HomeActivity();
    }
}
