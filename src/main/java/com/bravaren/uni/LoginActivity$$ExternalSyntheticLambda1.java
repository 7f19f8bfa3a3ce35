package com.bravaren.uni;

import android.view.View;

/**
 * A second click listener; it passes the clicked view to a different LoginActivity handler.
 */
public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final /* synthetic */ LoginActivity f$0;

    public /* synthetic */ LoginActivity$$ExternalSyntheticLambda1(LoginActivity loginActivity) {
        this.f$0 = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$inicializarComponents$3$com_cg004_dgsiptv_LoginActivity(view);
    }
}
