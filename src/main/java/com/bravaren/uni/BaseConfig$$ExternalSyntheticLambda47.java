/*
 * Runnable that wraps a ButtonStatusCallback and, when run, passes it to
 * BaseConfig._lambda$fetchButtonStatus$22. The work runs on whichever thread executes the
 * Runnable.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda47 implements Runnable {
    public final /* synthetic */ BaseConfig.ButtonStatusCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda47(BaseConfig.ButtonStatusCallback buttonStatusCallback) {
        this.f$0 = buttonStatusCallback;
    }

    public final void run() {
        BaseConfig._lambda$fetchButtonStatus$22(this.f$0);
    }
}
