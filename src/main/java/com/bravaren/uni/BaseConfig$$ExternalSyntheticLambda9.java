/*
 * Runnable that holds an ImagesCallback and, when run, passes it to
 * BaseConfig._lambda$carregarImagens$0 on whichever thread executes this Runnable.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda9 implements Runnable {
    public final /* synthetic */ BaseConfig.ImagesCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda9(BaseConfig.ImagesCallback imagesCallback) {
        this.f$0 = imagesCallback;
    }

    public final void run() {
        BaseConfig._lambda$carregarImagens$0(this.f$0);
    }
}
