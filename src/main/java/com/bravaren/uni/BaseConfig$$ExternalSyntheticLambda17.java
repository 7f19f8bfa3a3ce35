/*
 * Runnable that forwards its one BaseConfig.Callback to
 * BaseConfig._lambda$gerarTesteAutomaticoComId$43.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda17 implements Runnable {
    public final /* synthetic */ BaseConfig.Callback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda17(BaseConfig.Callback callback) {
        this.f$0 = callback;
    }

    /**
     * No other value is captured, so the target receives only the callback.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$gerarTesteAutomaticoComId$43(this.f$0);
    }
}
