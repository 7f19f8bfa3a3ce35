package com.bravaren.uni;

import com.bravaren.uni.models.Canal;

import java.util.function.Predicate;

/**
 * Holds only the captured String, not the activity, and tests each Canal against it through a
 * static method.
 */
public final /* synthetic */ class FullscreenPlayerActivity$$ExternalSyntheticLambda12 implements Predicate {
    public final /* synthetic */ String f$0;

    public /* synthetic */ FullscreenPlayerActivity$$ExternalSyntheticLambda12(String str) {
        this.f$0 = str;
    }

    @Override
    public final boolean test(Object obj) {
        return FullscreenPlayerActivity._lambda$carregarCanaisCategoria$15(this.f$0, (Canal) obj);
    }
}
