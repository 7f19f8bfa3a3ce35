package com.bravaren.uni;

import android.content.DialogInterface;

/**
 * Dialog button listener holding one string captured at creation; the dialog and button index are
 * passed through unchanged.
 */
public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda3 implements DialogInterface.OnClickListener {
    public final /* synthetic */ LoginActivity f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ LoginActivity$$ExternalSyntheticLambda3(LoginActivity loginActivity, String str) {
        this.f$0 = loginActivity;
        this.f$1 = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.f$0._lambda$showSecurityViolationDialog$5$com_cg004_dgsiptv_LoginActivity(this.f$1, dialogInterface, i);
    }
}
