/*
 * Checks that a launch from the manifest's launcher intent sets up the app: the application class,
 * a resumed activity, the game's FrameLayout first in the content view and the banner AdView
 * second and hidden, a video ad already loaded and the purchase query made. It also checks toasts
 * and the network check.
 */
package com.briberex.riddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends LaunchedAppTest {
    @Test
    public void launchesFromTheManifest() {
        RiddlesActivity activity = launch();

        assertTrue(app() instanceof RiddleApplication);
        assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
        assertTrue(content.getChildAt(1) instanceof AdView);
        assertEquals(View.GONE, content.getChildAt(1).getVisibility());
        assertTrue(activity.isVideoAdsAvailable());
        assertTrue(logs("InAppcheck").contains("queryPurchasedItems() called  "));
        // NativeCall is called directly to confirm that calls to the game land in the log that
        // nativeCalls() reads.
        NativeCall.onVideoAdsFailed();
        assertEquals("onVideoAdsFailed()", nativeCalls().get(0));
    }

    @Test
    public void showsToastsAndTellsTheNetwork() {
        RiddlesActivity activity = launch();

        activity.showToastMessage("Well done!");
        assertEquals("Well done!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isNetworkAvailable());
        // setNetwork(false) clears the active network info, which isNetworkAvailable is expected
        // to read.
        setNetwork(false);
        assertFalse(activity.isNetworkAvailable());
    }
}
