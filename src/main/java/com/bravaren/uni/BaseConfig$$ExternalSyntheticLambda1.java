/*
 * Runnable that holds a BaseConfig.Callback and a String and, when run, passes both unchanged to
 * BaseConfig._lambda$resolverDNS$48.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ BaseConfig.Callback f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda1(BaseConfig.Callback callback, String str) {
        this.f$0 = callback;
        this.f$1 = str;
    }

    /**
     * The static method runs on whatever thread calls run, because this class schedules nothing
     * itself.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$resolverDNS$48(this.f$0, this.f$1);
    }
}
