package com.bravaren.uni;

import com.bravaren.uni.models.Serie;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Predicate for series filtering; the Set is held by reference, so later changes to it affect
 * later tests.
 */
public final class ConteudoCache$$ExternalSyntheticLambda6 implements Predicate {
    private static String[] strings;
    public final Set f$0;

    public ConteudoCache$$ExternalSyntheticLambda6(Set set) {
        this.f$0 = set;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ConteudoCache._lambda$filterBlockedSeries$18(this.f$0, (Serie) obj);
    }
}
