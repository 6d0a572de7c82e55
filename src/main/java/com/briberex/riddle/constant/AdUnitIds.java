/*
 * Holds the AdMob ad unit identifiers for the banner, rewarded video and interstitial formats as
 * compile-time string constants.
 */
package com.briberex.riddle.constant;

public class AdUnitIds {
    public static final String BANNER_ADMOB = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID";
    public static final String REWARDED_VIDEO_ADMOB = "ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_AD_UNIT_ID";
    public static final String INTERSTITIAL_ADMOB = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID";
}
