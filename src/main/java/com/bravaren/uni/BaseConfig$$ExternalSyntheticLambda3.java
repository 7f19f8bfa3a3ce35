/*
 * Runnable carrying a BaseConfig.Callback and an Exception, passed in that order to
 * BaseConfig._lambda$resolverDNS$50 when run.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda3 implements Runnable {
    public final /* synthetic */ BaseConfig.Callback f$0;
    public final /* synthetic */ Exception f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda3(BaseConfig.Callback callback, Exception exc) {
        this.f$0 = callback;
        this.f$1 = exc;
    }

    /**
     * The Exception is held unchanged until run, so the target sees the original object.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$resolverDNS$50(this.f$0, this.f$1);
    }
}
