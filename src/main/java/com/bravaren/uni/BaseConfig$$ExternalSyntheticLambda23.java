/*
 * Runnable wrapping a BaseConfig.ColorsCallback; run forwards it to
 * BaseConfig._lambda$loadAppColors$58.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda23 implements Runnable {
    public final /* synthetic */ BaseConfig.ColorsCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda23(BaseConfig.ColorsCallback colorsCallback) {
        this.f$0 = colorsCallback;
    }

    /**
     * The callback reference is final and passed as stored, with no check here.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$loadAppColors$58(this.f$0);
    }
}
