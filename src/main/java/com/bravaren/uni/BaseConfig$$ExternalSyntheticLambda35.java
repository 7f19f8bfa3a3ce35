/*
 * Runnable holding a BaseConfig.IdStatusCallback and four Strings. It passes all five, in
 * constructor order, to BaseConfig._lambda$verificarIdStatus$52.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda35 implements Runnable {
    public final /* synthetic */ BaseConfig.IdStatusCallback f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ String f$4;

    /**
     * The four Strings keep their positions: str through str4 become the second through fifth
     * arguments. Reordering them here silently reorders them in the target.
     */
    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda35(BaseConfig.IdStatusCallback idStatusCallback, String str, String str2, String str3, String str4) {
        this.f$0 = idStatusCallback;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = str3;
        this.f$4 = str4;
    }

    @Override
    public final void run() {
        BaseConfig._lambda$verificarIdStatus$52(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
