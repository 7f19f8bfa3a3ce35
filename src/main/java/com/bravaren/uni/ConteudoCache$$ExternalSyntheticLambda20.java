package com.bravaren.uni;

import android.content.SharedPreferences;

import java.util.concurrent.CountDownLatch;

/**
 * Bundles prefs, a long value, a shared flag array and a latch; the array and latch are shared
 * with the creator, not copied.
 */
public final class ConteudoCache$$ExternalSyntheticLambda20 implements Runnable {
    private static String[] strings;
    public final String f$0;
    public final SharedPreferences f$1;
    public final long f$2;
    public final boolean[] f$3;
    public final CountDownLatch f$4;

    public ConteudoCache$$ExternalSyntheticLambda20(String str, SharedPreferences sharedPreferences, long j, boolean[] zArr, CountDownLatch countDownLatch) {
        this.f$0 = str;
        this.f$1 = sharedPreferences;
        this.f$2 = j;
        this.f$3 = zArr;
        this.f$4 = countDownLatch;
    }

    @Override
    public final void run() {
        ConteudoCache._lambda$startBackgroundUpdate$8(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
