package com.bravaren.uni;

import android.view.View;

/**
 * Click listener that forwards every click, with the clicked view, to a LoginActivity handler.
 */
public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final /* synthetic */ LoginActivity f$0;

    public /* synthetic */ LoginActivity$$ExternalSyntheticLambda0(LoginActivity loginActivity) {
        this.f$0 = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$inicializarComponents$2$com_cg004_dgsiptv_LoginActivity(view);
    }
}
