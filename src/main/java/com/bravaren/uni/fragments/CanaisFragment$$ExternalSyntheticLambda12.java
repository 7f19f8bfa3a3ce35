package com.bravaren.uni.fragments;

import com.bravaren.uni.models.Canal;

import java.util.function.Predicate;

/**
 * Channel filter over a string captured once. Every stream element must be a Canal, or the cast
 * throws ClassCastException.
 */
public final /* synthetic */ class CanaisFragment$$ExternalSyntheticLambda12 implements Predicate {
    public final /* synthetic */ String f$0;

    public /* synthetic */ CanaisFragment$$ExternalSyntheticLambda12(String str) {
        this.f$0 = str;
    }

    @Override
    public final boolean test(Object obj) {
        return CanaisFragment._lambda$sincronizarPlayerComEstadoSalvo$7(this.f$0, (Canal) obj);
    }
}
