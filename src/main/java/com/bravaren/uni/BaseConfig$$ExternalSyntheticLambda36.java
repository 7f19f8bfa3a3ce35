/*
 * Runnable carrying a BaseConfig.IdStatusCallback and a String, passed in that order to
 * BaseConfig._lambda$verificarIdStatus$53 when run.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda36 implements Runnable {
    public final /* synthetic */ BaseConfig.IdStatusCallback f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda36(BaseConfig.IdStatusCallback idStatusCallback, String str) {
        this.f$0 = idStatusCallback;
        this.f$1 = str;
    }

    /**
     * The String is captured once and is the same value on every run.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$verificarIdStatus$53(this.f$0, this.f$1);
    }
}
