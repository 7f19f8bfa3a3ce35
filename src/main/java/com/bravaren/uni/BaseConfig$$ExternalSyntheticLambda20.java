/*
 * Runnable wrapping a BaseConfig.ColorsCallback; run forwards it to
 * BaseConfig._lambda$loadAppColors$56.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda20 implements Runnable {
    public final /* synthetic */ BaseConfig.ColorsCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda20(BaseConfig.ColorsCallback colorsCallback) {
        this.f$0 = colorsCallback;
    }

    /**
     * Only the callback is captured, so the target gets no other argument.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$loadAppColors$56(this.f$0);
    }
}
