/*
 * Tests the splash's fetch from a local HTTP server and the More Apps screen built from its
 * result. Before each test the server starts, the JVM proxy properties point at it, and AsyncTask
 * work is redirected to a paused executor, all before any activity exists. Tests then decide when
 * the fetch runs by calling runAll. Parsed apps land in the static list AdClass.items, which the
 * assertions read directly. After each test the proxy properties are cleared and the server is
 * stopped.
 */
package com.mimemex.FluteRingtones;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appserver.AppServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash's fetch from the apps web service replacement, and the More Apps screen. */
@RunWith(RobolectricTestRunner.class)
public class AppsServiceTest {
    /**
     * Holds submitted tasks until runAll, which runs them on the test thread. This lets one test
     * prove that nothing was queued and lets the others finish the fetch synchronously.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(0, Paths.get("stubs", "server"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // Must run before an activity is built, or the splash's AsyncTask would go to a real
        // background thread that the tests cannot control.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stopServer() {
        // Clearing the properties keeps the proxy setting from reaching other test classes that
        // run later in the same JVM.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /**
     * Returns only after the queued fetch and its parsing have completed, so AdClass.items is
     * already filled for the caller.
     */
    private SplaseActivity startSplash() {
        SplaseActivity splash = Robolectric.buildActivity(SplaseActivity.class).setup().get();
        background.runAll();
        return splash;
    }

    /**
     * Reads the static AdClass.items, so the result reflects whichever parse ran last.
     */
    private static List<String> itemNames() {
        List<String> names = new ArrayList<>();
        for (AppInfo app : AdClass.items) {
            names.add(app.getName());
        }
        return names;
    }

    @Test
    public void splashKeepsTheCategoryOneAppsInTheServersOrder() {
        startSplash();
        // The names must come back in the server's order, and only the category-one entries are
        // kept. Index 2 is Flashlight, whose package is checked next.
        assertEquals(Arrays.asList("Song Cutter", "Photo Collage Editor", "Flashlight", "Learn Animals"), itemNames());
        assertEquals("com.examplestudio.flashlight", AdClass.items.get(2).getPackageName());
    }

    @Test
    public void splashWithoutAMobileRadioFetchesOverWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The mobile entry is removed and Wi-Fi is reported as connected. Four fetched items then
        // prove that the splash does not require a mobile radio.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        startSplash();
        assertEquals(4, AdClass.items.size());
    }

    @Test
    public void offlineSplashSendsNoRequest() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are reported as disconnected, so the splash must not even queue its
        // task. That is why runAll is never called here.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        Robolectric.buildActivity(SplaseActivity.class).setup();
        assertFalse(background.hasQueuedTasks());
        assertTrue(AdClass.items.isEmpty());
    }

    @Test
    public void otherStatusOrMalformedBodyLeavesNoApps() {
        SplaseActivity splash = startSplash();
        // The entry itself is well formed, so an empty result shows that the status value alone
        // causes the response to be rejected.
        String entry = "[{\"img_cat_id\":\"1\",\"name\":\"A\",\"image_url\":\"a.png\",\"package_name\":\"a\"}]";
        splash.parseResponse("{\"status\":0,\"data\":" + entry + "}");
        assertTrue(AdClass.items.isEmpty());
        // A second splash refills AdClass.items from the server, so the check below shows that a
        // body that is not JSON also empties a list that was filled.
        startSplash();
        splash.parseResponse("<html>");
        assertTrue(AdClass.items.isEmpty());
    }

    @Test
    public void splashSchedulesTheDailyNineOClockAlarmAndIgnoresBack() {
        SplaseActivity splash = startSplash();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) splash.getSystemService(Context.ALARM_SERVICE));
        // The trigger time is turned back into local calendar fields. It must be 09:00:00, repeat
        // every INTERVAL_DAY, and its PendingIntent must target LocalPushnotification.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(Arrays.asList(9, 0, 0), Arrays.asList(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND)));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(LocalPushnotification.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The splash ignores back: it does not finish.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
    }

    @Test
    public void moreAppsShowsTheFetchedAppsInThreeColumnsWithTheirIcons() throws Exception {
        startSplash();
        // The dashboard is built with no intent. Pressing back finishes it and starts MoreApps,
        // whose intent is then used to build that screen.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        MoreApps moreApps = Robolectric.buildActivity(MoreApps.class, next).setup().get();

        RecyclerView grid = moreApps.findViewById(R.id.rcMoreApps);
        // All four fetched apps are laid out as children. Child 1 starting at a third of the
        // width, and child 3 wrapping to x = 0 on a lower row, proves three columns. For example,
        // a width of 480 puts child 1 at 160.
        assertEquals(4, grid.getChildCount());
        assertEquals("Learn Animals", ((TextView) grid.getChildAt(3).findViewById(R.id.txtAppName)).getText().toString());
        assertEquals(grid.getWidth() / 3, grid.getChildAt(1).getLeft());
        assertEquals(0, grid.getChildAt(3).getLeft());
        assertTrue(grid.getChildAt(3).getTop() > 0);

        View row = grid.getChildAt(2);
        // The icon loads from the local server off the main thread. The loop polls up to 250 × 20
        // ms = 5 s, idling the main looper each time so the update after loading can run.
        for (int i = 0; i < 250 && row.findViewById(R.id.progressBar1).getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(View.GONE, row.findViewById(R.id.progressBar1).getVisibility());
        ImageView icon = row.findViewById(R.id.appicon);
        // A 64-pixel-wide bitmap shows that an image decoded from the served icon was set on the
        // view.
        assertEquals(64, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

        // Tapping the icon opens the store details page for that row's package.
        icon.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.examplestudio.flashlight",
                shadowOf(moreApps).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsExitCancelAndBack() {
        // No fetch runs here, so the grid is empty. Back is ignored, Cancel returns to the
        // dashboard and finishes, and Exit finishes without starting anything.
        MoreApps moreApps = Robolectric.buildActivity(MoreApps.class).setup().get();
        moreApps.onBackPressed();
        assertFalse(moreApps.isFinishing());
        moreApps.findViewById(R.id.txtCancel).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(moreApps).getNextStartedActivity().getComponent().getClassName());
        assertTrue(moreApps.isFinishing());

        MoreApps exited = Robolectric.buildActivity(MoreApps.class).setup().get();
        exited.findViewById(R.id.txtExit).performClick();
        assertTrue(exited.isFinishing());
        assertEquals(null, shadowOf(exited).getNextStartedActivity());
    }
}
