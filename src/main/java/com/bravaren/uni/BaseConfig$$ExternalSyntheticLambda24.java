/*
 * Runnable wrapping a BaseConfig.ColorsCallback; run forwards it to
 * BaseConfig._lambda$loadAppColors$59.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda24 implements Runnable {
    public final /* synthetic */ BaseConfig.ColorsCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda24(BaseConfig.ColorsCallback colorsCallback) {
        this.f$0 = colorsCallback;
    }

    /**
     * Each call to run invokes the target again, so running twice notifies twice.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$loadAppColors$59(this.f$0);
    }
}
