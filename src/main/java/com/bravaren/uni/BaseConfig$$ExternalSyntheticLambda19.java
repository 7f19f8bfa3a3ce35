/*
 * Runnable that calls onColorsLoaded directly on its held BaseConfig.ColorsCallback.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda19 implements Runnable {
    public final /* synthetic */ BaseConfig.ColorsCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda19(BaseConfig.ColorsCallback colorsCallback) {
        this.f$0 = colorsCallback;
    }

    /**
     * There is no null check, so a null callback throws when run executes.
     */
    @Override
    public final void run() {
        this.f$0.onColorsLoaded();
    }
}
