package com.bravaren.uni.fragments;

import com.bravaren.uni.models.EpgEvent;

import java.util.function.ToLongFunction;

/**
 * Maps each EpgEvent to its start time in milliseconds. Other element types fail the cast.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda14 implements ToLongFunction {
    @Override
    public final long applyAsLong(Object obj) {
        return ((EpgEvent) obj).getStartTimeMillis();
    }
}
