/*
 * Dialog button listener holding a Context and a String. On a click it passes both, plus the
 * dialog and the button index, to BaseConfig._lambda$bloquearVersoesAntigas$13.
 */
package com.bravaren.uni;

import android.content.Context;
import android.content.DialogInterface;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    public final /* synthetic */ Context f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda0(Context context, String str) {
        this.f$0 = context;
        this.f$1 = str;
    }

    /**
     * The button index i is passed through unchanged, so the static method sees exactly which
     * button fired.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseConfig._lambda$bloquearVersoesAntigas$13(this.f$0, this.f$1, dialogInterface, i);
    }
}
