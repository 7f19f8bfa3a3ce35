package com.bravaren.uni;

import android.content.DialogInterface;

/**
 * Dialog button listener for the LoginActivity$2 callback; it holds that callback, not the
 * activity itself.
 */
public final /* synthetic */ class LoginActivity$2$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    public final /* synthetic */ LoginActivity$2 f$0;

    public /* synthetic */ LoginActivity$2$$ExternalSyntheticLambda0(LoginActivity$2 callback) {
        this.f$0 = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.f$0._lambda$onValidationFailure$0$com_cg004_dgsiptv_LoginActivity$2(dialogInterface, i);
    }
}
