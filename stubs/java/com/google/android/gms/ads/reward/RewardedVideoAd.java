package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/** Part of the mobile ads stand-in: a rewarded video ad. */
public interface RewardedVideoAd {
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest request);

    boolean isLoaded();

    void show();
}
