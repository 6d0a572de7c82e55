package com.google.android.gms.ads;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/** Part of the mobile ads stand-in: a rewarded video, played as by a user who watches it to the end. */
final class StandInRewardedVideoAd implements RewardedVideoAd {
    private final AdState state = new AdState();
    private RewardedVideoAdListener listener;

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(String adUnitId, AdRequest request) {
        // Every load succeeds, ignoring unit id and request, unlike the real SDK.
        state.load(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return state.loaded;
    }

    @Override
    public void show() {
        if (!state.loaded) {
            return;
        }
        state.loaded = false;
        // All callbacks run at once, before show returns.
        if (listener != null) {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(new RewardItem() {
            });
            listener.onRewardedVideoAdClosed();
        }
    }
}
