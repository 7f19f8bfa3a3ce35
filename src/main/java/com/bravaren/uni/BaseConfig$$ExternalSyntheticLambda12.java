/*
 * Runnable wrapping a BaseConfig.ImagesCallback; run forwards it to
 * BaseConfig._lambda$carregarImagens$2.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda12 implements Runnable {
    public final /* synthetic */ BaseConfig.ImagesCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda12(BaseConfig.ImagesCallback imagesCallback) {
        this.f$0 = imagesCallback;
    }

    /**
     * Same captured type as BaseConfig$$ExternalSyntheticLambda10, but it targets the $2 method.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$carregarImagens$2(this.f$0);
    }
}
