/*
 * Runnable that captures a Context and two Strings and, when run, passes them to
 * BaseConfig._lambda$bloquearVersoesAntigas$14 in constructor order. Because both Strings share a
 * type, swapping them compiles silently.
 */
package com.bravaren.uni;

import android.content.Context;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda58 implements Runnable {
    public final /* synthetic */ Context f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda58(Context context, String str, String str2) {
        this.f$0 = context;
        this.f$1 = str;
        this.f$2 = str2;
    }

    public final void run() {
        BaseConfig._lambda$bloquearVersoesAntigas$14(this.f$0, this.f$1, this.f$2);
    }
}
