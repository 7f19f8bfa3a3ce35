/*
 * Runnable that keeps a Context and, when run, passes it to
 * BaseConfig._lambda$bloquearVersoesAntigas$16. The Context is fixed at construction.
 */
package com.bravaren.uni;

import android.content.Context;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda60 implements Runnable {
    public final /* synthetic */ Context f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda60(Context context) {
        this.f$0 = context;
    }

    public final void run() {
        BaseConfig._lambda$bloquearVersoesAntigas$16(this.f$0);
    }
}
