/*
 * Runnable holding a BaseConfig.AtualizacaoCallback and two Strings. It forwards all three, in
 * constructor order, to BaseConfig._lambda$verificarAtualizacao$8.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda13 implements Runnable {
    public final /* synthetic */ BaseConfig.AtualizacaoCallback f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;

    /**
     * Order matters: str becomes the second argument and str2 the third, so swapping them at
     * construction swaps them in the target.
     */
    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda13(BaseConfig.AtualizacaoCallback atualizacaoCallback, String str, String str2) {
        this.f$0 = atualizacaoCallback;
        this.f$1 = str;
        this.f$2 = str2;
    }

    @Override
    public final void run() {
        BaseConfig._lambda$verificarAtualizacao$8(this.f$0, this.f$1, this.f$2);
    }
}
