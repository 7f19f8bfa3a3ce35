/*
 * Runnable holding a String, a BaseConfig.StatusJSONCallback and another String. It forwards them
 * to BaseConfig._lambda$fetchJsonStatus$34.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda30 implements Runnable {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ BaseConfig.StatusJSONCallback f$1;
    public final /* synthetic */ String f$2;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda30(String str, BaseConfig.StatusJSONCallback statusJSONCallback, String str2) {
        this.f$0 = str;
        this.f$1 = statusJSONCallback;
        this.f$2 = str2;
    }

    /**
     * The callback is the middle argument, between the two Strings, so argument order differs from
     * the other fetchJsonStatus runnables.
     */
    @Override
    public final void run() {
        BaseConfig._lambda$fetchJsonStatus$34(this.f$0, this.f$1, this.f$2);
    }
}
