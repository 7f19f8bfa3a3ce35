/*
 * Runnable holding a String, a BaseConfig.ChaveCallback and two more Strings. It forwards them in
 * constructor order to BaseConfig._lambda$validarComUrl$4.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda4 implements Runnable {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ BaseConfig.ChaveCallback f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ String f$3;

    /**
     * The callback sits second, between str and str2, so the first String comes before it and the
     * other two after.
     */
    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda4(String str, BaseConfig.ChaveCallback chaveCallback, String str2, String str3) {
        this.f$0 = str;
        this.f$1 = chaveCallback;
        this.f$2 = str2;
        this.f$3 = str3;
    }

    @Override
    public final void run() {
        BaseConfig._lambda$validarComUrl$4(this.f$0, this.f$1, this.f$2, this.f$3);
    }
}
