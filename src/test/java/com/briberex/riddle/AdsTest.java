/*
 * Drives the activity's ad entry points and checks what reaches the game through the NativeCall
 * log, the toasts and the Callback log. AdState posts each load to the main looper, so a load
 * finishes only when that looper runs, and tests call idle() to let the next ad arrive. A rewarded
 * video that is shown plays to its reward within the call, and an interstitial opens and closes in
 * the same call.
 */
package com.briberex.riddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends LaunchedAppTest {
    @Test
    public void watchedVideoRewardsTheGame() {
        RiddlesActivity activity = launch();

        // All of the video's callbacks run inside show(), so the success is already logged here,
        // and the shown video is used up until the next load completes.
        activity.showVideoAds("hint");
        assertEquals(List.of("onVideoAdsSuccess()"), nativeCalls());
        assertFalse(activity.isVideoAdsAvailable());
        idle();
        assertTrue("the next video loads", activity.isVideoAdsAvailable());
    }

    @Test
    public void videoClosedWithoutRewardFails() {
        RiddlesActivity activity = launch();

        // The close callback is called with no reward before it, so the game is expected to hear
        // of a failure.
        activity.onRewardedVideoAdClosed();
        assertEquals(List.of("onVideoAdsFailed()"), nativeCalls());
    }

    @Test
    public void withoutNetworkNoVideoShows() {
        RiddlesActivity activity = launch();
        // The network is cut after launch, while a video is already loaded, so only the connection
        // check can stop the video from reaching the game.
        setNetwork(false);

        activity.showVideoAds("hint");
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), nativeCalls());
    }

    @Test
    public void adsNotLoadedAtStartLoadWhenAsked() {
        // With no network at launch the ads are expected not to load, so the first request fails
        // with the no-videos toast and starts a load that idle() then completes.
        setNetwork(false);
        RiddlesActivity activity = launch();
        setNetwork(true);

        activity.showVideoAds("hint");
        assertEquals("No videos available.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("onVideoAdsFailed()"), nativeCalls());
        idle();
        assertTrue(activity.isVideoAdsAvailable());

        // This interstitial is still loading because no idle has run since the request, so no
        // "addloaded" line is logged yet.
        activity.showInterstitial(0, "menu");
        assertFalse(logs("Callback").contains("addloaded: "));
        idle();
        activity.showInterstitial(0, "menu");
        assertTrue(logs("Callback").contains("addloaded: "));
        idle();
        // Two loads are counted: the one completed at the first idle, and the one started when the
        // shown ad closed.
        assertEquals("closed, the next one loads", 2, Collections.frequency(logs("Callback"), "INTer_onAdLoaded() called"));
    }

    @Test
    public void interstitialShowsAndTheNextOneLoads() {
        RiddlesActivity activity = launch();

        activity.showInterstitial(1, "level");
        List<String> callbacks = logs("Callback");
        assertTrue(callbacks.contains("addloaded: "));
        assertTrue(callbacks.contains("onAdClosed() called"));
        idle();
        // One load from launch plus the reload after closing makes 2.
        assertEquals(2, Collections.frequency(logs("Callback"), "INTer_onAdLoaded() called"));
    }

    @Test
    public void bannerShowsAndHidesUntilAdsAreRemoved() {
        RiddlesActivity activity = launch();
        // Child 1 of the content view is the banner; StartTest checks that it is an AdView and
        // hidden at start.
        View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);

        activity.showBanner(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        // With mRemoveAds set, showBanner is expected to leave the banner hidden.
        activity.mRemoveAds = true;
        activity.showBanner(0);
        assertEquals(View.GONE, banner.getVisibility());
    }
}
