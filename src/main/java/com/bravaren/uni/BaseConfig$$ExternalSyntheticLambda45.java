/*
 * Runnable that holds a DynamicMessageCallback and, when run, forwards it to
 * BaseConfig._lambda$fetchDynamicMessage$31. The call happens on the thread that runs it, not
 * where it was built.
 */
package com.bravaren.uni;

public final /* synthetic */ class BaseConfig$$ExternalSyntheticLambda45 implements Runnable {
    public final /* synthetic */ BaseConfig.DynamicMessageCallback f$0;

    public /* synthetic */ BaseConfig$$ExternalSyntheticLambda45(BaseConfig.DynamicMessageCallback dynamicMessageCallback) {
        this.f$0 = dynamicMessageCallback;
    }

    public final void run() {
        BaseConfig._lambda$fetchDynamicMessage$31(this.f$0);
    }
}
