/*
 * Opens the activity from a VIEW intent that carries a challenge query, and reads the Branch
 * session's outcome from the BRANCH SDK log. Branch answers on its own threads, so awaitLogs polls
 * for about five seconds at most.
 */
package com.briberex.riddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class DeepLinkTest extends LaunchedAppTest {
    private static final Intent CHALLENGE = new Intent(Intent.ACTION_VIEW, Uri.parse("https://riddles.example/?challenge=42"));

    @Test
    public void challengeLinkOpensABranchSession() throws Exception {
        launch(CHALLENGE);

        // The first line is expected to be the session's params as JSON.
        JSONObject params = new JSONObject(awaitLogs("BRANCH SDK").get(0));
        assertEquals("42", params.getString("challenge"));
        assertTrue(params.getBoolean("+clicked_branch_link"));
    }

    @Test
    public void withoutBranchServerTheErrorIsLogged() throws Exception {
        // The activity is built directly rather than through launch(), so no LocalBranchServer is
        // set and Branch's start is expected to fail.
        RiddlesActivity activity = Robolectric.buildActivity(RiddlesActivity.class, CHALLENGE).setup().get();

        List<String> branch = awaitLogs("BRANCH SDK");
        assertTrue(branch.get(0), branch.get(0).contains("Trouble initializing Branch"));
        assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
    }
}
