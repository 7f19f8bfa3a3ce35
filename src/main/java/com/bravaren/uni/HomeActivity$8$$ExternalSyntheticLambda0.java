package com.bravaren.uni;

/**
 * Runnable that forwards flag, message and both longs in that order. The two longs share a type,
 * so swapping them would still compile.
 */
public final class HomeActivity$8$$ExternalSyntheticLambda0 implements Runnable {
    public final HomeActivity$8 f$0;
    public final boolean f$1;
    public final String f$2;
    public final long f$3;
    public final long f$4;

    public HomeActivity$8$$ExternalSyntheticLambda0(HomeActivity$8 owner, boolean flag, String message, long firstValue, long secondValue) {
        this.f$0 = owner;
        this.f$1 = flag;
        this.f$2 = message;
        this.f$3 = firstValue;
        this.f$4 = secondValue;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onMessageFetched$0$com_cg004_dgsiptv_HomeActivity$8(this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
