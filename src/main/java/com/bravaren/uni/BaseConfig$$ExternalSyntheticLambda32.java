/*
 * Runnable holding a Context, two Strings and a BaseConfig.Callback, all forwarded in constructor
 * order to BaseConfig._lambda$resolverDNS$51 when run.
 */
package com.bravaren.uni;

import android.content.Context;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda32 implements Runnable {
    public final /* synthetic */ Context f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ BaseConfig.Callback f$3;

    /**
     * The Context is held by a strong reference, so it stays reachable as long as this Runnable
     * does; str and str2 keep their positions.
     */
    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda32(Context context, String str, String str2, BaseConfig.Callback callback) {
        this.f$0 = context;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = callback;
    }

    @Override
    public final void run() {
        BaseConfig._lambda$resolverDNS$51(this.f$0, this.f$1, this.f$2, this.f$3);
    }
}
