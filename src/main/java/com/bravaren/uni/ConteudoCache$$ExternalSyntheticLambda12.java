package com.bravaren.uni;

import com.bravaren.uni.models.Canal;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Predicate for channel filtering; the Set is held by reference, so later changes to it affect
 * later tests.
 */
public final class ConteudoCache$$ExternalSyntheticLambda12 implements Predicate {
    private static String[] strings;
    public final Set f$0;

    public ConteudoCache$$ExternalSyntheticLambda12(Set set) {
        this.f$0 = set;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ConteudoCache._lambda$filterBlockedChannels$16(this.f$0, (Canal) obj);
    }
}
