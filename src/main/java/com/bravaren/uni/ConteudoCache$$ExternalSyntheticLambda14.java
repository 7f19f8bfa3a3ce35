package com.bravaren.uni;

/**
 * Download callback that passes the received text on to a background update step.
 */
public final class ConteudoCache$$ExternalSyntheticLambda14 implements ConteudoCache.JsonDownloadCallback {
    private static String[] strings;

    @Override // com.bravaren.uni.ConteudoCache.JsonDownloadCallback
    public final void onDownloadComplete(String str) {
        ConteudoCache._lambda$startBackgroundUpdate$2(str);
    }
}
