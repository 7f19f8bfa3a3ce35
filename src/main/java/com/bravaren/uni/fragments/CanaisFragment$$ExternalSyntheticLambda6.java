package com.bravaren.uni.fragments;

import com.bravaren.uni.models.Canal;

import java.util.function.Predicate;

/**
 * Channel filter tied to a single captured string. Elements passed in must be Canal instances.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda6 implements Predicate {
    public final /* synthetic */ String f$0;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda6(String str) {
        this.f$0 = str;
    }

    @Override
    public final boolean test(Object obj) {
        return CanaisFragment._lambda$filterChannelsByCategory$15(this.f$0, (Canal) obj);
    }
}
