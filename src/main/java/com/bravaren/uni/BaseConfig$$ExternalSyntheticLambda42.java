/*
 * Runnable that keeps the Context given at construction and, when run, passes it to
 * BaseConfig._lambda$iniciarDownloadEInstalacaoApk$19 and does nothing else.
 */
package com.bravaren.uni;

import android.content.Context;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda42 implements Runnable {
    public final /* synthetic */ Context f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda42(Context context) {
        this.f$0 = context;
    }

    public final void run() {
        BaseConfig._lambda$iniciarDownloadEInstalacaoApk$19(this.f$0);
    }
}
