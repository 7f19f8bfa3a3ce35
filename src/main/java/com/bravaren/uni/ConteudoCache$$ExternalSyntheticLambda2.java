package com.bravaren.uni;

/**
 * The boolean array is held by reference, so flags written by the target are seen by every other
 * holder.
 */
public final class ConteudoCache$$ExternalSyntheticLambda2 implements Runnable {
    private static String[] strings;
    public final boolean[] f$0;

    public ConteudoCache$$ExternalSyntheticLambda2(boolean[] zArr) {
        this.f$0 = zArr;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConteudoCache._lambda$startBackgroundUpdate$10(this.f$0);
    }
}
