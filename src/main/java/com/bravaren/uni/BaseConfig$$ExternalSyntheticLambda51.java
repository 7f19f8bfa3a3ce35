package com.bravaren.uni;

import android.content.Context;

/**
 * Runnable that stores a Context and an AtualizacaoCallback at construction and, when run, passes
 * both to BaseConfig._lambda$verificarAtualizacao$10, Context first. Both references stay fixed
 * for the Runnable's whole life.
 */
public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda51 implements Runnable {
    public final /* synthetic */ Context f$0;
    public final /* synthetic */ BaseConfig.AtualizacaoCallback f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda51(Context context, BaseConfig.AtualizacaoCallback atualizacaoCallback) {
        this.f$0 = context;
        this.f$1 = atualizacaoCallback;
    }

    public final void run() {
        BaseConfig._lambda$verificarAtualizacao$10(this.f$0, this.f$1);
    }
}
