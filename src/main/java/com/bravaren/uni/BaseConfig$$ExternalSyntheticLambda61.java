/*
 * Runnable that holds a ButtonStatusCallback and, when run, forwards it to
 * BaseConfig._lambda$fetchButtonStatus$26. The thread it runs on is chosen by whoever executes it.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda61 implements Runnable {
    public final /* synthetic */ BaseConfig.ButtonStatusCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda61(BaseConfig.ButtonStatusCallback buttonStatusCallback) {
        this.f$0 = buttonStatusCallback;
    }

    public final void run() {
        BaseConfig._lambda$fetchButtonStatus$26(this.f$0);
    }
}
