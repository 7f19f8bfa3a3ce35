/*
 * Runnable wrapping a BaseConfig.ImagesCallback; run forwards it to
 * BaseConfig._lambda$carregarImagens$1.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda10 implements Runnable {
    public final /* synthetic */ BaseConfig.ImagesCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda10(BaseConfig.ImagesCallback imagesCallback) {
        this.f$0 = imagesCallback;
    }

    /**
     * The callback is passed as stored, with no null check here.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$carregarImagens$1(this.f$0);
    }
}
