/*
 * Runnable that calls onContentLoadedFromCache on the stored callback directly. A null callback is
 * accepted here and only throws NullPointerException when run.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda56 implements Runnable {
    public final /* synthetic */ BaseConfig.ContentDownloadCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda56(BaseConfig.ContentDownloadCallback contentDownloadCallback) {
        this.f$0 = contentDownloadCallback;
    }

    public final void run() {
        this.f$0.onContentLoadedFromCache();
    }
}
