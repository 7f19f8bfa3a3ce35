/*
 * Runnable that invokes onAtualizacaoNaoNecessaria on its held BaseConfig.AtualizacaoCallback when
 * run.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda14 implements Runnable {
    public final /* synthetic */ BaseConfig.AtualizacaoCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda14(BaseConfig.AtualizacaoCallback atualizacaoCallback) {
        this.f$0 = atualizacaoCallback;
    }

    /**
     * The interface method is called directly, so nothing else happens before or after it.
     */
    @Override
    public final void run() {
        this.f$0.onAtualizacaoNaoNecessaria();
    }
}
