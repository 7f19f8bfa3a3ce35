/*
 * Runnable carrying a BaseConfig.ContentDownloadCallback and an Exception, both passed to
 * BaseConfig._lambda$downloadAndCacheAllContent$38 when run.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda33 implements Runnable {
    public final /* synthetic */ BaseConfig.ContentDownloadCallback f$0;
    public final /* synthetic */ Exception f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda33(BaseConfig.ContentDownloadCallback contentDownloadCallback, Exception exc) {
        this.f$0 = contentDownloadCallback;
        this.f$1 = exc;
    }

    /**
     * The stored Exception reaches the target as the same object, so its type and stack trace are
     * kept.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$downloadAndCacheAllContent$38(this.f$0, this.f$1);
    }
}
