/*
 * Runnable that pairs a String with a ButtonStatusCallback and, when run, passes both to
 * BaseConfig._lambda$fetchButtonStatus$24, String first. The String is fixed at construction and
 * cannot change before the run.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda49 implements Runnable {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ BaseConfig.ButtonStatusCallback f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda49(String str, BaseConfig.ButtonStatusCallback buttonStatusCallback) {
        this.f$0 = str;
        this.f$1 = buttonStatusCallback;
    }

    public final void run() {
        BaseConfig._lambda$fetchButtonStatus$24(this.f$0, this.f$1);
    }
}
