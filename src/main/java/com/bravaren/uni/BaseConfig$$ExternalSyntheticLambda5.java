/*
 * Runnable that captures a ChaveCallback and an int and, when run, passes both to
 * BaseConfig._lambda$validarComUrl$5. The int is copied by value, so later changes at the call
 * site do not reach it.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda5 implements Runnable {
    public final /* synthetic */ BaseConfig.ChaveCallback f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda5(BaseConfig.ChaveCallback chaveCallback, int i) {
        this.f$0 = chaveCallback;
        this.f$1 = i;
    }

    public final void run() {
        BaseConfig._lambda$validarComUrl$5(this.f$0, this.f$1);
    }
}
