package com.bravaren.uni;

import java.util.concurrent.CountDownLatch;

/**
 * Carries a string, a download callback and a latch into the download step, so a thread waiting on
 * the latch can be released when that step ends.
 */
public final class ConteudoCache$$ExternalSyntheticLambda11 implements Runnable {
    private static String[] strings;
    public final ConteudoCache.JsonDownloadCallback f$1;
    public final CountDownLatch f$2;
    public final String f$0;

    public ConteudoCache$$ExternalSyntheticLambda11(String str, ConteudoCache.JsonDownloadCallback jsonDownloadCallback, CountDownLatch countDownLatch) {
        this.f$0 = str;
        this.f$1 = jsonDownloadCallback;
        this.f$2 = countDownLatch;
    }

    @Override
    public final void run() {
        ConteudoCache._lambda$downloadContentFromApi$14(this.f$0, this.f$1, this.f$2);
    }
}
