/*
 * Runnable that holds a Context and passes it to BaseConfig._lambda$installApk$21 when run.
 */
package com.bravaren.uni;

import android.content.Context;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda39 implements Runnable {
    public final /* synthetic */ Context f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda39(Context context) {
        this.f$0 = context;
    }

    /**
     * The Context is the only argument the target receives.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$installApk$21(this.f$0);
    }
}
