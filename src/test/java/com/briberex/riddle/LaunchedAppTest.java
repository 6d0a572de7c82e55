package com.briberex.riddle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.android.billingclient.api.PlayStore;

import io.branch.referral.Branch;
import io.branch.server.LocalBranchServer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Launches RiddlesActivity as Android does, from the manifest, and reads what the app logged. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedAppTest {
    private NetworkInfo network;

    @Before
    public void emptyStore() {
        PlayStore.reset();
    }

    // Branch keeps one instance per process, while Robolectric makes a new application for each test.
    @After
    public void shutDownBranch() throws Exception {
        Method shutDown = Branch.class.getDeclaredMethod("shutDown");
        shutDown.setAccessible(true);
        shutDown.invoke(null);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static RiddlesActivity launch(Intent intent) {
        Branch.getInstance().setBranchRemoteInterface(new LocalBranchServer());
        return Robolectric.buildActivity(RiddlesActivity.class, intent).setup().get();
    }

    static RiddlesActivity launch() {
        return launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(log -> messages.add(log.msg));
        return messages;
    }

    // What the game was told, as the native library stand-in logs it.
    static List<String> nativeCalls() {
        return logs("NativeCall");
    }

    // Waits for work on other threads (Branch's requests) to reach the main thread and log under tag.
    static List<String> awaitLogs(String tag) throws InterruptedException {
        for (int i = 0; i < 500 && logs(tag).isEmpty(); i++) {
            idle();
            Thread.sleep(10);
        }
        return logs(tag);
    }

    void setNetwork(boolean on) {
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        if (network == null) {
            network = connectivity.getActiveNetworkInfo();
        }
        shadowOf(connectivity).setActiveNetworkInfo(on ? network : null);
    }
}
