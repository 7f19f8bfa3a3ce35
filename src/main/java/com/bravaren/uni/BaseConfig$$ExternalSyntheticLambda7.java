/*
 * Runnable that stores a String and a Callback and, when run, passes both to
 * BaseConfig._lambda$gerarTesteAutomaticoComId$45. Here the String comes first, which is the
 * reverse of the order used by BaseConfig$$ExternalSyntheticLambda68.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda7 implements Runnable {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ BaseConfig.Callback f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda7(String str, BaseConfig.Callback callback) {
        this.f$0 = str;
        this.f$1 = callback;
    }

    public final void run() {
        BaseConfig._lambda$gerarTesteAutomaticoComId$45(this.f$0, this.f$1);
    }
}
