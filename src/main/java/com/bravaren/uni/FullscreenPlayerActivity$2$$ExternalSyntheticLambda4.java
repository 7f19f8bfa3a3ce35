package com.bravaren.uni;

import com.bravaren.uni.models.Canal;

import java.util.function.Predicate;

public final /* synthetic */ class FullscreenPlayerActivity$2$$ExternalSyntheticLambda4 implements Predicate {
    public final /* synthetic */ FullscreenPlayerActivity$2 f$0;

    public /* synthetic */ FullscreenPlayerActivity$2$$ExternalSyntheticLambda4(FullscreenPlayerActivity$2 task) {
        this.f$0 = task;
    }

    @Override
    public final boolean test(Object obj) {
        return this.f$0._lambda$onPostExecute$4$com_cg004_dgsiptv_FullscreenPlayerActivity$2((Canal) obj);
    }
}
