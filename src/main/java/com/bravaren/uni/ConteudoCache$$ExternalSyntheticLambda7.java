package com.bravaren.uni;

/**
 * Runnable that runs the first background update step with no captured state.
 */
public final class ConteudoCache$$ExternalSyntheticLambda7 implements Runnable {
    private static String[] strings;

    @Override
    public final void run() {
        ConteudoCache._lambda$startBackgroundUpdate$0();
    }
}
