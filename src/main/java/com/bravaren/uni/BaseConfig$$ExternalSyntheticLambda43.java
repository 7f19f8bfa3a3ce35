/*
 * Runnable that stores a Context and an Exception at construction and, when run, passes both to
 * BaseConfig._lambda$iniciarDownloadEInstalacaoApk$20, Context first. Both fields are final, so
 * every run sees the same pair.
 */
package com.bravaren.uni;

import android.content.Context;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda43 implements Runnable {
    public final /* synthetic */ Context f$0;
    public final /* synthetic */ Exception f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda43(Context context, Exception exc) {
        this.f$0 = context;
        this.f$1 = exc;
    }

    public final void run() {
        BaseConfig._lambda$iniciarDownloadEInstalacaoApk$20(this.f$0, this.f$1);
    }
}
