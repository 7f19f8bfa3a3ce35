/*
 * Runnable carrying a BaseConfig.ContentDownloadCallback and a String, passed in that order to
 * BaseConfig._lambda$downloadAndCacheAllContent$37 when run.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda22 implements Runnable {
    public final /* synthetic */ BaseConfig.ContentDownloadCallback f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda22(BaseConfig.ContentDownloadCallback contentDownloadCallback, String str) {
        this.f$0 = contentDownloadCallback;
        this.f$1 = str;
    }

    /**
     * The String is fixed when the object is built, so later changes to the caller's variable are
     * not seen.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$downloadAndCacheAllContent$37(this.f$0, this.f$1);
    }
}
