/*
 * Runnable wrapping a BaseConfig.StatusJSONCallback; run forwards it to
 * BaseConfig._lambda$fetchJsonStatus$33.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda29 implements Runnable {
    public final /* synthetic */ BaseConfig.StatusJSONCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda29(BaseConfig.StatusJSONCallback statusJSONCallback) {
        this.f$0 = statusJSONCallback;
    }

    /**
     * Running it again calls the target again, because nothing here records a first run.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$fetchJsonStatus$33(this.f$0);
    }
}
