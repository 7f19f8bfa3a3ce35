/*
 * Dialog click listener that keeps a Context and, on each click, passes that Context, the clicked
 * dialog and the button index to BaseConfig._lambda$bloquearVersoesAntigas$11.
 */
package com.bravaren.uni;

import android.content.Context;
import android.content.DialogInterface;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda53 implements DialogInterface.OnClickListener {
    public final /* synthetic */ Context f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda53(Context context) {
        this.f$0 = context;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseConfig._lambda$bloquearVersoesAntigas$11(this.f$0, dialogInterface, i);
    }
}
