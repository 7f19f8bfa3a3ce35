package com.bravaren.uni;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Carries ten values into the final background update step; the flag array is shared by reference,
 * while the strings, booleans, longs, prefs and Context are fixed when the object is built.
 */
public final class ConteudoCache$$ExternalSyntheticLambda9 implements Runnable {
    private static String[] strings;
    public final String f$0;
    public final String f$1;
    public final boolean f$2;
    public final boolean f$3;
    public final SharedPreferences f$4;
    public final long f$5;
    public final long f$6;
    public final boolean[] f$7;
    public final long f$8;
    public final Context f$9;

    public ConteudoCache$$ExternalSyntheticLambda9(String str, String str2, boolean z, boolean z2, SharedPreferences sharedPreferences, long j, long j2, boolean[] zArr, long j3, Context context) {
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = z;
        this.f$3 = z2;
        this.f$4 = sharedPreferences;
        this.f$5 = j;
        this.f$6 = j2;
        this.f$7 = zArr;
        this.f$8 = j3;
        this.f$9 = context;
    }

    @Override
    public final void run() {
        ConteudoCache._lambda$startBackgroundUpdate$11(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9);
    }
}
