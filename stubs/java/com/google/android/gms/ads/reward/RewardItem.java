package com.google.android.gms.ads.reward;

/** Part of the mobile ads stand-in: the reward a watched video gives. */
public interface RewardItem {
}
