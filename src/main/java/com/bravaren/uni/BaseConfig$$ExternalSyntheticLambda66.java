/*
 * Runnable that captures a DynamicMessageCallback, a String, two longs and a boolean and, when
 * run, passes all five unchanged and in order to BaseConfig._lambda$fetchDynamicMessage$29.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda66 implements Runnable {
    public final /* synthetic */ BaseConfig.DynamicMessageCallback f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ long f$3;
    public final /* synthetic */ boolean f$4;

    /**
     * j and j2 share the type long, so the order they are given in here decides which one the
     * target receives first, and swapping them compiles silently.
     */
    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda66(BaseConfig.DynamicMessageCallback dynamicMessageCallback, String str, long j, long j2, boolean z) {
        this.f$0 = dynamicMessageCallback;
        this.f$1 = str;
        this.f$2 = j;
        this.f$3 = j2;
        this.f$4 = z;
    }

    public final void run() {
        BaseConfig._lambda$fetchDynamicMessage$29(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
