package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Part of the mobile ads stand-in: the load state of one ad; a load completes on the main thread. */
final class AdState {
    boolean loaded;
    boolean loading;

    void load(Runnable onLoaded) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            loaded = true;
            onLoaded.run();
        });
    }
}
