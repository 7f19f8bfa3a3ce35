/*
 * Runnable wrapping a BaseConfig.ColorsCallback; run forwards it to
 * BaseConfig._lambda$loadAppColors$60.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda25 implements Runnable {
    public final /* synthetic */ BaseConfig.ColorsCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda25(BaseConfig.ColorsCallback colorsCallback) {
        this.f$0 = colorsCallback;
    }

    /**
     * The target runs on whichever thread executes this Runnable, not on one chosen here.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$loadAppColors$60(this.f$0);
    }
}
