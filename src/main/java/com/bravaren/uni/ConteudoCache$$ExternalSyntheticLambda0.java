package com.bravaren.uni;

import java.util.function.Function;

/**
 * Function that passes a String to the EPG step in ConteudoCache; a non-String input throws
 * ClassCastException.
 */
public final class ConteudoCache$$ExternalSyntheticLambda0 implements Function {
    private static String[] strings;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ConteudoCache._lambda$baixarEProcessarEpg$15((String) obj);
    }
}
