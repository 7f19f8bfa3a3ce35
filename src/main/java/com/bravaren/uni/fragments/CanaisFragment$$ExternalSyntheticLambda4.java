package com.bravaren.uni.fragments;

import com.bravaren.uni.models.Canal;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Stores the Set by reference, not a copy, so changes made to it after construction affect later
 * test calls.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda4 implements Predicate {
    public final /* synthetic */ Set f$0;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda4(Set set) {
        this.f$0 = set;
    }

    @Override
    public final boolean test(Object obj) {
        return CanaisFragment._lambda$filterChannelsByCategory$13(this.f$0, (Canal) obj);
    }
}
