package com.bravaren.uni;

/**
 * Runnable that runs one forced-refresh step with no captured state.
 */
public final class ConteudoCache$$ExternalSyntheticLambda5 implements Runnable {
    private static String[] strings;

    @Override
    public final void run() {
        ConteudoCache._lambda$forceRefreshAndNotify$13();
    }
}
