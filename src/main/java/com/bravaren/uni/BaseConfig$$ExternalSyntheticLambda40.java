/*
 * Dialog button listener holding a Context; on click it passes the Context, the dialog and the
 * button index to BaseConfig._lambda$bloquearVersoesAntigas$15.
 */
package com.bravaren.uni;

import android.content.Context;
import android.content.DialogInterface;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda40 implements DialogInterface.OnClickListener {
    public final /* synthetic */ Context f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda40(Context context) {
        this.f$0 = context;
    }

    /**
     * The Context is captured at construction, so it stays reachable until the dialog releases
     * this listener.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseConfig._lambda$bloquearVersoesAntigas$15(this.f$0, dialogInterface, i);
    }
}
