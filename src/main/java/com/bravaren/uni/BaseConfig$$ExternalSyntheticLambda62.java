/*
 * Runnable that pairs a String with a StatusJSONCallback and, when run, passes both to
 * BaseConfig._lambda$fetchJsonStatus$36, String first. Both fields are final, so every run uses
 * the same values.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda62 implements Runnable {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ BaseConfig.StatusJSONCallback f$1;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda62(String str, BaseConfig.StatusJSONCallback statusJSONCallback) {
        this.f$0 = str;
        this.f$1 = statusJSONCallback;
    }

    public final void run() {
        BaseConfig._lambda$fetchJsonStatus$36(this.f$0, this.f$1);
    }
}
