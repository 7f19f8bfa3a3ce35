package com.bravaren.uni;

import android.content.DialogInterface;

/**
 * Dialog click listener. It passes the dialog and the clicked button or item index to
 * _lambda$showSecurityViolationDialog$4.
 */
public final class HomeActivity$$ExternalSyntheticLambda2 implements DialogInterface.OnClickListener {
    public final HomeActivity f$0;

    public HomeActivity$$ExternalSyntheticLambda2(HomeActivity homeActivity) {
        this.f$0 = homeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.f$0._lambda$showSecurityViolationDialog$4$com_cg004_dgsiptv_HomeActivity(dialogInterface, i);
    }
}
