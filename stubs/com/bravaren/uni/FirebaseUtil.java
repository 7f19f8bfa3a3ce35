package com.bravaren.uni;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the app's remote licence switch, which can't be had here. Like a licence server that
 * never grants, it always refuses: the failure callback fires on the main thread.
 */
public final class FirebaseUtil {

    public interface FirebaseValidationCallback {
        void onValidationSuccess();

        void onValidationFailure(String message);
    }

    private FirebaseUtil() {
    }

    public static void checkStatus(Context context, FirebaseValidationCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onValidationFailure("Licença não confirmada pelo servidor. "));
    }
}
