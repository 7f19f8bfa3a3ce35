package com.bravaren.uni;

/**
 * Defers onCacheUpdateStarted until the runnable is executed, so the listener runs on that thread
 * rather than the caller's.
 */
public final class ConteudoCache$$ExternalSyntheticLambda8 implements Runnable {
    private static String[] strings;
    public final ConteudoCache.CacheUpdateListener f$0;

    public ConteudoCache$$ExternalSyntheticLambda8(ConteudoCache.CacheUpdateListener cacheUpdateListener) {
        this.f$0 = cacheUpdateListener;
    }

    @Override
    public final void run() {
        this.f$0.onCacheUpdateStarted();
    }
}
