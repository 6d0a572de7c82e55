package com.briberex.riddle;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start (not a test; see README): launches RiddlesActivity in Robolectric from the
 * manifest's launcher intent, or from a VIEW intent of -Dlink=URL, with the Branch server
 * stand-in in place, and prints the app's log until the Branch session has opened.
 */
public class Start extends LaunchedAppTest {
    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        String link = System.getProperty("link");
        if (link == null) {
            launch();
        } else {
            launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
        awaitLogs("BRANCH SDK");
    }
}
