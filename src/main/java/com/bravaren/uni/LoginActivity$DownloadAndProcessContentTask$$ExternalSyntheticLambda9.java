package com.bravaren.uni;

import java.util.function.Function;

/**
 * Function that casts its input to String, so a non-String argument throws ClassCastException.
 */
public final /* synthetic */ class LoginActivity$DownloadAndProcessContentTask$$ExternalSyntheticLambda9 implements Function {
    @Override
    public final Object apply(Object obj) {
        return LoginActivity.DownloadAndProcessContentTask._lambda$baixarEProcessarEpg$9((String) obj);
    }
}
