package com.bravaren.uni;

/**
 * Runnable that passes the flag captured at construction to _lambda$onCacheUpdateFinished$1.
 */
public final class HomeActivity$$ExternalSyntheticLambda4 implements Runnable {
    public final HomeActivity f$0;
    public final boolean f$1;

    public HomeActivity$$ExternalSyntheticLambda4(HomeActivity homeActivity, boolean flag) {
        this.f$0 = homeActivity;
        this.f$1 = flag;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onCacheUpdateFinished$1$com_cg004_dgsiptv_HomeActivity(this.f$1);
    }
}
