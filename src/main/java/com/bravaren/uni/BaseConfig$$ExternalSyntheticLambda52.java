/*
 * Runnable that carries nine Strings and a ChaveCallback and, when run, passes all ten unchanged
 * and in order to BaseConfig._lambda$validarComUrl$7.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda52 implements Runnable {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ String f$5;
    public final /* synthetic */ String f$6;
    public final /* synthetic */ String f$7;
    public final /* synthetic */ String f$8;
    public final /* synthetic */ BaseConfig.ChaveCallback f$9;

    /**
     * Order matters here: str through str9 land in f$0 through f$8 and are passed in that same
     * order. Because all nine share the type String, swapping two arguments where this is built
     * compiles without error and silently swaps them in the target call, so any change to the
     * target's parameter list must be mirrored here and at the construction site.
     */
    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda52(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, BaseConfig.ChaveCallback chaveCallback) {
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = str3;
        this.f$3 = str4;
        this.f$4 = str5;
        this.f$5 = str6;
        this.f$6 = str7;
        this.f$7 = str8;
        this.f$8 = str9;
        this.f$9 = chaveCallback;
    }

    public final void run() {
        BaseConfig._lambda$validarComUrl$7(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9);
    }
}
