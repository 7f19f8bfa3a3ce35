/*
 * Runnable that calls onContentDownloaded directly on its held BaseConfig.ContentDownloadCallback,
 * without a BaseConfig helper in between.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda11 implements Runnable {
    public final /* synthetic */ BaseConfig.ContentDownloadCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda11(BaseConfig.ContentDownloadCallback contentDownloadCallback) {
        this.f$0 = contentDownloadCallback;
    }

    /**
     * A null callback stored at construction throws NullPointerException at this call.
     */
    @Override
    public final void run() {
        this.f$0.onContentDownloaded();
    }
}
