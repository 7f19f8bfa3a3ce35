/*
 * Runnable that captures a Context and a ContentDownloadCallback together and, when run, passes
 * both to BaseConfig._lambda$loadAllContentFromCache$41 in that order. Neither field can be
 * reassigned after construction.
 */
package com.bravaren.uni;

import android.content.Context;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda46 implements Runnable {
    public final /* synthetic */ Context f$0;
    public final /* synthetic */ BaseConfig.ContentDownloadCallback f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda46(Context context, BaseConfig.ContentDownloadCallback contentDownloadCallback) {
        this.f$0 = context;
        this.f$1 = contentDownloadCallback;
    }

    public final void run() {
        BaseConfig._lambda$loadAllContentFromCache$41(this.f$0, this.f$1);
    }
}
