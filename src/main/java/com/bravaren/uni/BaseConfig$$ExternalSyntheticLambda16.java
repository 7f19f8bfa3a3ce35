/*
 * Runnable carrying a BaseConfig.Callback and a String, passed in that order to
 * BaseConfig._lambda$gerarTesteAutomaticoComId$42 when run.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda16 implements Runnable {
    public final /* synthetic */ BaseConfig.Callback f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda16(BaseConfig.Callback callback, String str) {
        this.f$0 = callback;
        this.f$1 = str;
    }

    /**
     * The fields are final, so run always sees the String given at construction.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$gerarTesteAutomaticoComId$42(this.f$0, this.f$1);
    }
}
