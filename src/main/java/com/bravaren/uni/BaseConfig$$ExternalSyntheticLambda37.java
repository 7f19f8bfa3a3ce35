/*
 * Runnable wrapping a BaseConfig.IdStatusCallback; run forwards it alone to
 * BaseConfig._lambda$verificarIdStatus$54.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda37 implements Runnable {
    public final /* synthetic */ BaseConfig.IdStatusCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda37(BaseConfig.IdStatusCallback idStatusCallback) {
        this.f$0 = idStatusCallback;
    }

    /**
     * No String is captured, unlike the $52 and $53 runnables.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$verificarIdStatus$54(this.f$0);
    }
}
