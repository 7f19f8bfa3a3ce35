package com.bravaren.uni.fragments;

import com.bravaren.uni.models.Canal;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Keeps a reference to the Set, so the filter sees any additions or removals made before each test
 * call.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda5 implements Predicate {
    public final /* synthetic */ Set f$0;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda5(Set set) {
        this.f$0 = set;
    }

    @Override
    public final boolean test(Object obj) {
        return CanaisFragment._lambda$filterChannelsByCategory$14(this.f$0, (Canal) obj);
    }
}
