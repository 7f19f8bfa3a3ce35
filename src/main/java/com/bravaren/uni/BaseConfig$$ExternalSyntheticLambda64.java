/*
 * Runnable that captures a Context and a BloqueioCallback and, when run, passes both to
 * BaseConfig._lambda$bloquearVersoesAntigas$17 in that order. Neither reference can change after
 * construction.
 */
package com.bravaren.uni;

import android.content.Context;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda64 implements Runnable {
    public final /* synthetic */ Context f$0;
    public final /* synthetic */ BaseConfig.BloqueioCallback f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda64(Context context, BaseConfig.BloqueioCallback bloqueioCallback) {
        this.f$0 = context;
        this.f$1 = bloqueioCallback;
    }

    public final void run() {
        BaseConfig._lambda$bloquearVersoesAntigas$17(this.f$0, this.f$1);
    }
}
