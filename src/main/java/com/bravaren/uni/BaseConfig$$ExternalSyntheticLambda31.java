/*
 * Runnable wrapping a BaseConfig.StatusJSONCallback; run forwards it to
 * BaseConfig._lambda$fetchJsonStatus$35.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda31 implements Runnable {
    public final /* synthetic */ BaseConfig.StatusJSONCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda31(BaseConfig.StatusJSONCallback statusJSONCallback) {
        this.f$0 = statusJSONCallback;
    }

    /**
     * The target receives only the callback, with no captured String.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$fetchJsonStatus$35(this.f$0);
    }
}
