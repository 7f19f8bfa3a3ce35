/*
 * Runnable that stores a Context and an ImagesCallback and, when run, passes both to
 * BaseConfig._lambda$carregarImagens$3, Context first. The pair is fixed at construction and stays
 * the same for every run.
 */
package com.bravaren.uni;

import android.content.Context;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda63 implements Runnable {
    public final /* synthetic */ Context f$0;
    public final /* synthetic */ BaseConfig.ImagesCallback f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda63(Context context, BaseConfig.ImagesCallback imagesCallback) {
        this.f$0 = context;
        this.f$1 = imagesCallback;
    }

    public final void run() {
        BaseConfig._lambda$carregarImagens$3(this.f$0, this.f$1);
    }
}
