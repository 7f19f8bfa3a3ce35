package com.bravaren.uni;

import android.content.Context;

/**
 * Runnable that carries the Context into the background update step, so that step can run on
 * whatever thread executes it.
 */
public final class ConteudoCache$$ExternalSyntheticLambda1 implements Runnable {
    private static String[] strings;
    public final Context f$0;

    public ConteudoCache$$ExternalSyntheticLambda1(Context context) {
        this.f$0 = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConteudoCache._lambda$startBackgroundUpdate$9(this.f$0);
    }
}
