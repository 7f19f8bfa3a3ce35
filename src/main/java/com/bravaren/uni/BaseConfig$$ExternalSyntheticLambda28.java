/*
 * Runnable wrapping a BaseConfig.StatusJSONCallback; run forwards it to
 * BaseConfig._lambda$fetchJsonStatus$32.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda28 implements Runnable {
    public final /* synthetic */ BaseConfig.StatusJSONCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda28(BaseConfig.StatusJSONCallback statusJSONCallback) {
        this.f$0 = statusJSONCallback;
    }

    /**
     * Only the callback is captured, so the target receives no data besides it.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$fetchJsonStatus$32(this.f$0);
    }
}
