package com.google.android.gms.ads.initialization;

/** Part of the mobile ads stand-in. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
