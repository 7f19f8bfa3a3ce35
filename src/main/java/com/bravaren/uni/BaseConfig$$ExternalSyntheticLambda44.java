/*
 * Runnable that wraps one DynamicMessageCallback and, when run, hands it to
 * BaseConfig._lambda$fetchDynamicMessage$27 on whichever thread executes this Runnable.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda44 implements Runnable {
    public final /* synthetic */ BaseConfig.DynamicMessageCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda44(BaseConfig.DynamicMessageCallback dynamicMessageCallback) {
        this.f$0 = dynamicMessageCallback;
    }

    public final void run() {
        BaseConfig._lambda$fetchDynamicMessage$27(this.f$0);
    }
}
