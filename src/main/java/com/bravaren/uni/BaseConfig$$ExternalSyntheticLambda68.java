/*
 * Runnable that holds a Callback and a String and, when run, passes both to
 * BaseConfig._lambda$resolverDNS$46, callback first. The String is fixed at construction.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda68 implements Runnable {
    public final /* synthetic */ BaseConfig.Callback f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda68(BaseConfig.Callback callback, String str) {
        this.f$0 = callback;
        this.f$1 = str;
    }

    public final void run() {
        BaseConfig._lambda$resolverDNS$46(this.f$0, this.f$1);
    }
}
