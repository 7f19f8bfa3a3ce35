/*
 * Runnable carrying a BaseConfig.Callback and an Exception, both passed to
 * BaseConfig._lambda$gerarTesteAutomaticoComId$44 when run.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda18 implements Runnable {
    public final /* synthetic */ BaseConfig.Callback f$0;
    public final /* synthetic */ Exception f$1;

    /**
     * Keeping the Exception lets it be reported whenever and wherever run is later called.
     */
    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda18(BaseConfig.Callback callback, Exception exc) {
        this.f$0 = callback;
        this.f$1 = exc;
    }

    @Override
    public final void run() {
        BaseConfig._lambda$gerarTesteAutomaticoComId$44(this.f$0, this.f$1);
    }
}
