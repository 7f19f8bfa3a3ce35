package com.bravaren.uni;

import android.content.DialogInterface;

/**
 * Dialog button listener with no captured data; it forwards the dialog and button index to the
 * activity.
 */
public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda4 implements DialogInterface.OnClickListener {
    public final /* synthetic */ LoginActivity f$0;

    public /* synthetic */ LoginActivity$$ExternalSyntheticLambda4(LoginActivity loginActivity) {
        this.f$0 = loginActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.f$0._lambda$showSecurityViolationDialog$4$com_cg004_dgsiptv_LoginActivity(dialogInterface, i);
    }
}
