/*
 * Runnable that holds a Context and an IdStatusCallback and, when run, passes both to
 * BaseConfig._lambda$verificarIdStatus$55, Context first, on whichever thread executes this
 * Runnable.
 */
package com.bravaren.uni;

import android.content.Context;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda65 implements Runnable {
    public final /* synthetic */ Context f$0;
    public final /* synthetic */ BaseConfig.IdStatusCallback f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda65(Context context, BaseConfig.IdStatusCallback idStatusCallback) {
        this.f$0 = context;
        this.f$1 = idStatusCallback;
    }

    public final void run() {
        BaseConfig._lambda$verificarIdStatus$55(this.f$0, this.f$1);
    }
}
