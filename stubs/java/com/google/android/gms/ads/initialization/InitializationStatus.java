package com.google.android.gms.ads.initialization;

/** Part of the mobile ads stand-in: the state of the SDK once initialized. */
public interface InitializationStatus {
}
