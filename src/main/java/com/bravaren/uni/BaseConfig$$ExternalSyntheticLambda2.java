/*
 * Runnable wrapping a BaseConfig.Callback and forwarding it to BaseConfig._lambda$resolverDNS$49
 * when run.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ BaseConfig.Callback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda2(BaseConfig.Callback callback) {
        this.f$0 = callback;
    }

    /**
     * Carries no String or Exception, unlike the $48 and $50 runnables.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$resolverDNS$49(this.f$0);
    }
}
