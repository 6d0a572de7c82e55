package com.google.android.gms.ads;

import android.content.Context;

/** Part of the mobile ads stand-in: a full-screen ad; shown, it opens and is closed at once. */
public class InterstitialAd {
    private final AdState state = new AdState();
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getAdListener() {
        return listener;
    }

    public void loadAd(AdRequest request) {
        state.load(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return state.loaded;
    }

    public boolean isLoading() {
        return state.loading;
    }

    /**
     * The ad opens and closes at once, in one call; a real interstitial stays until the user
     * closes it.
     */
    public void show() {
        if (!state.loaded) {
            return;
        }
        state.loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }

    @Override
    public String toString() {
        return "InterstitialAd[" + adUnitId + "]";
    }
}
