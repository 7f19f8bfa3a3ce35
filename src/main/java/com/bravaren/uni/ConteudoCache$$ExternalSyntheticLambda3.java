package com.bravaren.uni;

import com.bravaren.uni.models.EpgEvent;

import java.util.function.ToLongFunction;

/**
 * Key extractor that gives an event's start time in milliseconds; a non-EpgEvent input throws
 * ClassCastException.
 */
public final class ConteudoCache$$ExternalSyntheticLambda3 implements ToLongFunction {
    private static String[] strings;

    @Override // java.util.function.ToLongFunction
    public final long applyAsLong(Object obj) {
        return ((EpgEvent) obj).getStartTimeMillis();
    }
}
