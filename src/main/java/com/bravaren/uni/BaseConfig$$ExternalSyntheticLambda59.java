/*
 * Runnable that calls onBloqueioNaoNecessaria on the stored BloqueioCallback directly. A null
 * callback only fails when run, not when built.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda59 implements Runnable {
    public final /* synthetic */ BaseConfig.BloqueioCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda59(BaseConfig.BloqueioCallback bloqueioCallback) {
        this.f$0 = bloqueioCallback;
    }

    public final void run() {
        this.f$0.onBloqueioNaoNecessaria();
    }
}
