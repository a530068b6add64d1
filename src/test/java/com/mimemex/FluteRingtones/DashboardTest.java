/*
 * Tests DashboardActivity as reached from the splash. The setup holds the splash's fetch on a
 * paused executor that never runs, advances the clock to the hand-off, and builds the dashboard
 * from the started intent. The tests cover toolbar and list layout, the database copy, the drawer
 * rows, the options menu, and the rate fallback. tapDrawerRow opens the drawer through the
 * toolbar's navigation button and taps a row with real touch events. It checks that the drawer
 * closes and returns whatever activity was started. installOnlyABrowser is also used by
 * SoundControlsTest.
 */
package com.mimemex.FluteRingtones;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Plain http link to this app's page. It is the shared text and also the page that rate falls
     * back to, and SoundControlsTest reuses it.
     */
    static final String WEB_PAGE = "http://play.google.com/store/apps/details?id=com.mimemex.FluteRingtones";
    private final Application app = RuntimeEnvironment.getApplication();
    private DashboardActivity dashboard;

    /** Starts the app as a user does: the splash, then the dashboard it opens. */
    @Before
    public void startFromTheSplash() {
        // Tasks are queued but never run, so setup sends no network traffic, and the dashboard is
        // tested without fetched data.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        SplaseActivity splash = Robolectric.buildActivity(SplaseActivity.class).setup().get();
        // At 3000 ms the splash starts the dashboard. StartTest confirms that nothing starts at
        // 2900 ms.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(3000));
        dashboard = Robolectric.buildActivity(DashboardActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Runs whatever setup posted to the main looper, so the views are settled before the tests
        // inspect them.
        shadowOf(getMainLooper()).idle();
    }

    private Intent tapDrawerRow(int position) {
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        ArrayList<View> button = new ArrayList<>();
        // The navigation button is located by its content description, which must equal the
        // drawer_open string.
        toolbar.findViewsWithText(button, app.getString(R.string.drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
        // While the drawer is open the toolbar is drawn at half opacity. After the tap closes the
        // drawer, full opacity is expected again.
        assertEquals(0.5f, toolbar.getAlpha(), 0f);
        assertTrue(dashboard.findViewById(R.id.fragment_navigation_drawer).isShown());
        // Lets the drawer list lay out its rows before their positions are read.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = dashboard.findViewById(R.id.drawerList);
        View row = list.getChildAt(position);
        list.scrollTo(0, row.getTop());
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The tap point is the row's center in window coordinates. For example, a 300×48 row at
        // (0, 400) gives (150, 424).
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        View window = dashboard.getWindow().getDecorView();
        long time = SystemClock.uptimeMillis();
        // A real down/up pair 40 ms apart is sent through the decor view, so the list's own touch
        // handling sees a tap rather than a direct performClick.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(View.GONE, dashboard.findViewById(R.id.fragment_navigation_drawer).getVisibility());
        assertEquals(1f, toolbar.getAlpha(), 0f);
        // Returns null when the row starts no activity, as for the About row.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void toolbarIsTheActionBarAndARowTapOpensItsSound() {
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        assertEquals("Flute Ringtones", toolbar.getTitle().toString());
        // The home-as-up bit must be set among the action bar's display options.
        assertTrue((dashboard.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ListView list = dashboard.findViewById(R.id.listView);
        assertTrue(toolbar.isShown() && toolbar.getHeight() > 0 && list.isShown() && list.getHeight() > 0);
        int[] toolbarAt = new int[2];
        int[] rowAt = new int[2];
        toolbar.getLocationInWindow(toolbarAt);
        list.getChildAt(0).getLocationInWindow(rowAt);
        assertTrue(list.getChildCount() > 1 && list.getChildAt(0).getHeight() > 0);
        // The first row must begin at or below the toolbar's bottom edge, so no row is hidden
        // under it.
        assertTrue(rowAt[1] >= toolbarAt[1] + toolbar.getHeight());
        // Row 5 starts SoundControls with the int extra index = 5.
        shadowOf(list).performItemClick(5);
        Intent sound = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SoundControls.class.getName(), sound.getComponent().getClassName());
        assertEquals(5, sound.getIntExtra("index", -1));
    }

    @Test
    public void databaseIsCopiedOnFirstStartAndAnExistingCopyIsKept() {
        File copy = app.getDatabasePath("ringtones.sqlite");
        // The loader's private database field is read by reflection. It is then closed so the test
        // can open the copied file itself.
        assertTrue(((SQLiteDatabase) ReflectionHelpers.getField(dashboard.dataLoader, "database")).isOpen());
        dashboard.dataLoader.close();

        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The marker table must survive building another dashboard, and the version must still be
        // 1. Together these prove that an existing copy is not replaced.
        db.execSQL("CREATE TABLE kept (x)");
        db.close();
        Robolectric.buildActivity(DashboardActivity.class).setup().get().dataLoader.close();
        db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(1, db.getVersion());
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE name = ?", new String[]{"kept"});
        assertEquals(1, tables.getCount());
        tables.close();
        db.close();
    }

    @Test
    public void drawerRowsOpenStorePagesShareRateDeveloperPageAndAbout() {
        // 13 rows: 0 to 8 are store pages, 9 shares, 10 rates, 11 opens the developer page and 12
        // shows About.
        assertEquals(13, ((RecyclerView) dashboard.findViewById(R.id.drawerList)).getChildCount());
        assertEquals("https://play.google.com/store/apps/details?id=com.examplestudio.ipchindi&hl=en", tapDrawerRow(0).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.examplestudio.learnAnimal&hl=en", tapDrawerRow(8).getDataString());

        Intent chooser = tapDrawerRow(9);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Flute Ringtones", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(WEB_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = tapDrawerRow(10);
        assertEquals("market://details?id=com.mimemex.FluteRingtones", rate.getDataString());
        // Only these three bits are checked through the mask. Other flags on the intent are
        // allowed.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        assertEquals(flags, rate.getFlags() & flags);

        assertEquals("https://play.google.com/store/apps/developer?id=examplestudio", tapDrawerRow(11).getDataString());

        tapDrawerRow(12);
        // Row 12 starts no activity, so its result is the latest alert dialog.
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("About", shadowOf(about).getTitle().toString());
        assertEquals(app.getString(R.string.message), shadowOf(about).getMessage().toString());
        assertTrue(about.isShowing());
        // The positive button dismisses the dialog, and the idle lets the dismissal complete.
        about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(about.isShowing());
    }

    /** Only a browser is installed: starting an activity no app handles fails, as on a device. */
    static void installOnlyABrowser(Application app) {
        // Only http VIEW intents resolve to this activity, so market links have no handler once
        // activity checking is switched on.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, web);
        shadowOf(app).checkActivities(true);
    }

    @Test
    public void rateFallsBackToTheWebPageWhenNoAppHandlesMarketLinks() {
        installOnlyABrowser(app);
        // The market link fails with no handler, so rate must retry with the http page, which the
        // browser resolves.
        assertEquals(WEB_PAGE, tapDrawerRow(10).getDataString());
    }

    @Test
    public void optionsMenuSharesRatesAndOpensTheDeveloperPage() {
        // The toolbar menu must hold exactly share, rate and more-from-us.
        assertEquals(3, ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu().size());
        shadowOf(dashboard).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(WEB_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(dashboard).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=com.mimemex.FluteRingtones", shadowOf(dashboard).getNextStartedActivity().getDataString());
        shadowOf(dashboard).clickMenuItem(R.id.action_morefromus);
        assertEquals("https://play.google.com/store/apps/developer?id=examplestudio", shadowOf(dashboard).getNextStartedActivity().getDataString());
    }
}
