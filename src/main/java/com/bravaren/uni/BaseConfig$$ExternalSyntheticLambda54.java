/*
 * Dialog click listener that holds a Context and, on each click, forwards it with the dialog and
 * the button index to BaseConfig._lambda$bloquearVersoesAntigas$12.
 */
package com.bravaren.uni;

import android.content.Context;
import android.content.DialogInterface;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda54 implements DialogInterface.OnClickListener {
    public final /* synthetic */ Context f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda54(Context context) {
        this.f$0 = context;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseConfig._lambda$bloquearVersoesAntigas$12(this.f$0, dialogInterface, i);
    }
}
