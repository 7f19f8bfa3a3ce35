/*
 * Runnable that wraps a DynamicMessageCallback and, when run, passes it to
 * BaseConfig._lambda$fetchDynamicMessage$28. The call happens on whichever thread executes the
 * Runnable.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda55 implements Runnable {
    public final /* synthetic */ BaseConfig.DynamicMessageCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda55(BaseConfig.DynamicMessageCallback dynamicMessageCallback) {
        this.f$0 = dynamicMessageCallback;
    }

    public final void run() {
        BaseConfig._lambda$fetchDynamicMessage$28(this.f$0);
    }
}
