/*
 * Runnable that wraps a ChaveCallback and, when run, passes it to
 * BaseConfig._lambda$validarComUrl$6 on whichever thread executes it.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda6 implements Runnable {
    public final /* synthetic */ BaseConfig.ChaveCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda6(BaseConfig.ChaveCallback chaveCallback) {
        this.f$0 = chaveCallback;
    }

    public final void run() {
        BaseConfig._lambda$validarComUrl$6(this.f$0);
    }
}
