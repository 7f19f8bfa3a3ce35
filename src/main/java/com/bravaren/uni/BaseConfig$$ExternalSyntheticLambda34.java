/*
 * Runnable holding a Context and a BaseConfig.ColorsCallback, forwarded in that order to
 * BaseConfig._lambda$loadAppColors$63 when run.
 */
package com.bravaren.uni;

import android.content.Context;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda34 implements Runnable {
    public final /* synthetic */ Context f$0;
    public final /* synthetic */ BaseConfig.ColorsCallback f$1;

    /**
     * The Context stays strongly referenced until this Runnable is released.
     */
    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda34(Context context, BaseConfig.ColorsCallback colorsCallback) {
        this.f$0 = context;
        this.f$1 = colorsCallback;
    }

    @Override
    public final void run() {
        BaseConfig._lambda$loadAppColors$63(this.f$0, this.f$1);
    }
}
