/*
 * Runnable that holds a ContentDownloadCallback and, when run, hands it to
 * BaseConfig._lambda$loadAllContentFromCache$40. The call runs on whichever thread executes this
 * Runnable.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda57 implements Runnable {
    public final /* synthetic */ BaseConfig.ContentDownloadCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda57(BaseConfig.ContentDownloadCallback contentDownloadCallback) {
        this.f$0 = contentDownloadCallback;
    }

    public final void run() {
        BaseConfig._lambda$loadAllContentFromCache$40(this.f$0);
    }
}
