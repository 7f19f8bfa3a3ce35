package com.bravaren.uni;

import java.util.function.Function;

public final /* synthetic */ class FullscreenPlayerActivity$2$$ExternalSyntheticLambda3 implements Function {
    public /* synthetic */ FullscreenPlayerActivity$2$$ExternalSyntheticLambda3() {
    }

    @Override
    public final Object apply(Object obj) {
        return FullscreenPlayerActivity$2._lambda$doInBackground$3((String) obj);
    }
}
