/*
 * Runnable wrapping a BaseConfig.AtualizacaoCallback and forwarding it to
 * BaseConfig._lambda$verificarAtualizacao$9 when run.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda15 implements Runnable {
    public final /* synthetic */ BaseConfig.AtualizacaoCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda15(BaseConfig.AtualizacaoCallback atualizacaoCallback) {
        this.f$0 = atualizacaoCallback;
    }

    /**
     * Unlike BaseConfig$$ExternalSyntheticLambda14, this one reaches the callback only through the
     * static method.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$verificarAtualizacao$9(this.f$0);
    }
}
