package com.bravaren.uni;

import com.bravaren.uni.models.Filme;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Predicate for movie filtering; the Set is held by reference, so later changes to it affect later
 * tests.
 */
public final class ConteudoCache$$ExternalSyntheticLambda10 implements Predicate {
    private static String[] strings;
    public final Set f$0;

    public ConteudoCache$$ExternalSyntheticLambda10(Set set) {
        this.f$0 = set;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ConteudoCache._lambda$filterBlockedMovies$17(this.f$0, (Filme) obj);
    }
}
