/*
 * Sends the activity analytics events, a screen, a user property and share requests, and checks
 * the results in the FA log, the Callback log, the started intents and the toasts. Link creation
 * answers through the main looper, so those tests call idle() before reading myDynamicLink.
 */
package com.briberex.riddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FirebaseTest extends LaunchedAppTest {
    @Test
    public void analyticsEventKeepsItsTypedParams() {
        // Each event name maps to a list of key, value and type entries, and the type decides the
        // parameter's class, so value 12 with type long is logged as Long.
        launch().postFirebaseAnalyticsEvents("{\"level_complete\":[{\"key\":\"level\",\"value\":\"12\",\"type\":\"long\"},"
                + "{\"key\":\"pack\",\"value\":\"kids\",\"type\":\"string\"}]}");

        assertEquals(List.of("logEvent level_complete level=12 (Long) pack=kids (String)"), logs("FA"));
    }

    @Test
    public void badAnalyticsDataIsReportedAsAnError() {
        RiddlesActivity activity = launch();

        // Three bad inputs: an empty object, text that is not JSON, and a type, int, that is
        // expected to be refused. Each should log a cocos_eventlog_error event carrying the raw
        // data, and the test reads it as the newest FA entry.
        for (String data : new String[] {"{}", "level_complete", "{\"e\":[{\"key\":\"k\",\"value\":\"1\",\"type\":\"int\"}]}"}) {
            activity.postFirebaseAnalyticsEvents(data);
            List<String> events = logs("FA");
            assertEquals("logEvent cocos_eventlog_error data_recieved=" + data + " (String)", events.get(events.size() - 1));
        }
    }

    @Test
    public void screenAndUserPropertyReachAnalytics() {
        RiddlesActivity activity = launch();

        activity.postFirebaseAnalyticsScreen("Shop");
        activity.setUserProperty("player_type", "payer");
        assertEquals(List.of("setCurrentScreen Shop (DirtyRiddles)", "setUserProperty player_type=payer"), logs("FA"));
    }

    @Test
    public void shareGameOffersTheGameLink() {
        RiddlesActivity activity = launch();

        activity.shareGame();
        // shareGame starts a chooser that wraps the actual SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.fentelor.gp.dirtyriddles"));
    }

    @Test
    public void challengeLinksAreMadeFromTheRiddle() {
        RiddlesActivity activity = launch();

        activity.createDynamicLink_Basic();
        // The long link is read from the newest Callback entry.
        assertTrue(logs("Callback").get(logs("Callback").size() - 1)
                .contains("https://links.riddles.example/?link=https%3A%2F%2Friddles.example%2F%3Fchallenge&st="));
        // Short links arrive only after idle(), and two challenge ids must give two different
        // links.
        activity.createShortLink("41");
        idle();
        String first = activity.myDynamicLink.toString();
        activity.createShortLink("42");
        idle();
        assertTrue(first.startsWith("https://links.riddles.example/"));
        assertNotEquals(first, activity.myDynamicLink.toString());
    }

    @Test
    public void whatsAppChallengeSendsTheShortLink() {
        RiddlesActivity activity = launch();

        activity.shareGameOnWhatsApp("42");
        idle();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        // The message is expected to end with the short link on a line of its own.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + activity.myDynamicLink));

        // checkActivities(true) makes Robolectric refuse to start an activity that nothing
        // resolves, as when WhatsApp is absent, so the second share is expected to fall back to a
        // toast.
        shadowOf(app()).checkActivities(true);
        activity.shareGameOnWhatsApp("42");
        idle();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }
}
