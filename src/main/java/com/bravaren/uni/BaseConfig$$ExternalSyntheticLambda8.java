/*
 * Runnable that calls onImagesLoaded on the stored ImagesCallback directly. A null callback is
 * accepted here and only fails when run.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda8 implements Runnable {
    public final /* synthetic */ BaseConfig.ImagesCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda8(BaseConfig.ImagesCallback imagesCallback) {
        this.f$0 = imagesCallback;
    }

    public final void run() {
        this.f$0.onImagesLoaded();
    }
}
