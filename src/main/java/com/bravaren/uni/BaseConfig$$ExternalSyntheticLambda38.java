/*
 * Runnable holding a Context and a BaseConfig.ContentDownloadCallback, forwarded in that order to
 * BaseConfig._lambda$downloadAndCacheAllContent$39 when run.
 */
package com.bravaren.uni;

import android.content.Context;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda38 implements Runnable {
    public final /* synthetic */ Context f$0;
    public final /* synthetic */ BaseConfig.ContentDownloadCallback f$1;

    /**
     * Both references are final and strongly held, so the Context remains reachable until this
     * object is dropped.
     */
    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda38(Context context, BaseConfig.ContentDownloadCallback contentDownloadCallback) {
        this.f$0 = context;
        this.f$1 = contentDownloadCallback;
    }

    @Override
    public final void run() {
        BaseConfig._lambda$downloadAndCacheAllContent$39(this.f$0, this.f$1);
    }
}
