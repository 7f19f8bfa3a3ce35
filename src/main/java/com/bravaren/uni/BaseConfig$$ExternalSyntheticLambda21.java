/*
 * Runnable wrapping a BaseConfig.ColorsCallback; run forwards it to
 * BaseConfig._lambda$loadAppColors$57.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda21 implements Runnable {
    public final /* synthetic */ BaseConfig.ColorsCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda21(BaseConfig.ColorsCallback colorsCallback) {
        this.f$0 = colorsCallback;
    }

    /**
     * The constructor only stores the callback, so all work waits until run is called.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$loadAppColors$57(this.f$0);
    }
}
