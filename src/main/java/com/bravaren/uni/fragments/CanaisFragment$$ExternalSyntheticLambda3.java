package com.bravaren.uni.fragments;

import com.bravaren.uni.models.Canal;

import java.util.function.Predicate;

/**
 * Channel filter that compares against a string captured once. Non-Canal elements throw
 * ClassCastException on the cast.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda3 implements Predicate {
    public final /* synthetic */ String f$0;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda3(String str) {
        this.f$0 = str;
    }

    @Override
    public final boolean test(Object obj) {
        return CanaisFragment._lambda$iniciarPlayerAutomaticamente$8(this.f$0, (Canal) obj);
    }
}
