/*
 * Runnable that holds a Context and passes it to
 * BaseConfig._lambda$iniciarDownloadEInstalacaoApk$18 when run.
 */
package com.bravaren.uni;

import android.content.Context;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda41 implements Runnable {
    public final /* synthetic */ Context f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda41(Context context) {
        this.f$0 = context;
    }

    /**
     * Nothing else is captured, so the target works from the Context alone.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$iniciarDownloadEInstalacaoApk$18(this.f$0);
    }
}
