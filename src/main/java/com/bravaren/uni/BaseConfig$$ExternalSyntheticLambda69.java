/*
 * Runnable that wraps a Callback and, when run, forwards it to BaseConfig._lambda$resolverDNS$47
 * on whichever thread executes it.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda69 implements Runnable {
    public final /* synthetic */ BaseConfig.Callback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda69(BaseConfig.Callback callback) {
        this.f$0 = callback;
    }

    public final void run() {
        BaseConfig._lambda$resolverDNS$47(this.f$0);
    }
}
