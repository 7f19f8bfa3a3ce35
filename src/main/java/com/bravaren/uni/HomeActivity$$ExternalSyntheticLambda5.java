package com.bravaren.uni;

import android.content.DialogInterface;

/**
 * Dialog click listener. It passes the stored message first, then the dialog and clicked index, to
 * _lambda$showSecurityViolationDialog$5.
 */
public final class HomeActivity$$ExternalSyntheticLambda5 implements DialogInterface.OnClickListener {
    public final HomeActivity f$0;
    public final String f$1;

    public HomeActivity$$ExternalSyntheticLambda5(HomeActivity homeActivity, String message) {
        this.f$0 = homeActivity;
        this.f$1 = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.f$0._lambda$showSecurityViolationDialog$5$com_cg004_dgsiptv_HomeActivity(this.f$1, dialogInterface, i);
    }
}
