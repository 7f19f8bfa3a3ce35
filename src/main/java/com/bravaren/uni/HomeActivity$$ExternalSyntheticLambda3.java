package com.bravaren.uni;

import android.content.DialogInterface;

/**
 * Dialog click listener. It passes the dialog and the clicked button index to
 * _lambda$onBackPressed$3 on the stored activity.
 */
public final class HomeActivity$$ExternalSyntheticLambda3 implements DialogInterface.OnClickListener {
    public final HomeActivity f$0;

    public HomeActivity$$ExternalSyntheticLambda3(HomeActivity homeActivity) {
        this.f$0 = homeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.f$0._lambda$onBackPressed$3$com_cg004_dgsiptv_HomeActivity(dialogInterface, i);
    }
}
