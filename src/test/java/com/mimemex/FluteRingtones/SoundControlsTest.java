/*
 * Tests the sound player SoundControls, its set-as and share flows, the confirm popup, SoundList
 * and the daily notification. setUp gives every media source information, so the shadow player can
 * prepare any raw resource, and holds AsyncTask work idle. open builds SoundControls for an index.
 * openWithStorage first grants the storage permissions and then taps SetAs, so the choice dialog
 * appears. assertPlaying compares the shown name and the player's source with the AdClass arrays
 * at one index. sound and lastMediaEntry give the expected file bytes and the latest media store
 * insert, for comparison with what the screen wrote.
 */
package com.mimemex.FluteRingtones;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playback, set as, save, share, the confirm popup, SoundList and the daily notification. */
@RunWith(RobolectricTestRunner.class)
public class SoundControlsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Root for files that are written, as in media + "Save/Soft Flute.mp3".
     */
    private final String media = Environment.getExternalStorageDirectory().getAbsolutePath() + "/media/";

    /** The host's part: its media player knows every sound. */
    @Before
    public void setUp() {
        // Every source reports a 600 ms duration and no preparation delay, so playback can start
        // at once for any sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
    }

    private SoundControls open(int index) {
        // The index is passed as an int extra under "index", the same key the dashboard and
        // SoundList rows send.
        return Robolectric.buildActivity(SoundControls.class, new Intent(app, SoundControls.class).putExtra("index", index)).setup().get();
    }

    private SoundControls openWithStorage(int index) {
        // With both grants in place, SetAs shows its choice dialog. Without them it only requests
        // permission, as setAsWithoutStorageOnlyRequestsIt shows.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SoundControls controls = open(index);
        controls.findViewById(R.id.SetAs).performClick();
        return controls;
    }

    private void assertPlaying(SoundControls controls, int index) {
        // ringtoneNames and ringtoneResIds are parallel arrays, so one index picks both the label
        // and the raw resource.
        assertEquals(AdClass.ringtoneNames[index], ((TextView) controls.findViewById(R.id.SoundId)).getText().toString());
        assertEquals(AdClass.ringtoneResIds[index], shadowOf(controls.mediaPlayer).getSourceResId());
        assertTrue(controls.mediaPlayer.isPlaying());
    }

    private byte[] sound(int index) throws Exception {
        // Reads the whole raw resource, closing the stream afterwards, to compare it byte for byte
        // with the file written.
        try (InputStream in = app.getResources().openRawResource(AdClass.ringtoneResIds[index])) {
            return in.readAllBytes();
        }
    }

    /** The table and file of the media store entry added last. */
    private String lastMediaEntry() {
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        // Takes the last recorded insert and formats it as "uri path". An
        // IndexOutOfBoundsException is thrown if no insert was recorded.
        ShadowContentResolver.InsertStatement insert = inserts.get(inserts.size() - 1);
        return insert.getUri() + " " + insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA);
    }

    @Test
    public void dashboardRowPlaysItsSoundAndPushPausesUntilPlayNow() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Row 71 leads to SoundControls at index 71, which must already be playing after setup.
        shadowOf((ListView) dashboard.findViewById(R.id.listView)).performItemClick(71);
        SoundControls controls = Robolectric.buildActivity(SoundControls.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        assertPlaying(controls, 71);
        View status = controls.findViewById(R.id.songstatusaicon);
        Rect shown = new Rect();
        assertTrue(status.isShown() && status.getGlobalVisibleRect(shown));
        // The status icon's height scales with the screen as height × 605 / 1280 in integer
        // division. For example, 1280 px gives 605 and 800 px gives 378.
        assertEquals(app.getResources().getDisplayMetrics().heightPixels * 605 / 1280, shown.height());

        // Push pauses playback and swaps itself for PlayNow. PlayNow resumes playback and swaps
        // back.
        controls.findViewById(R.id.Push).performClick();
        assertFalse(controls.mediaPlayer.isPlaying());
        assertEquals(View.GONE, controls.findViewById(R.id.Push).getVisibility());
        assertEquals(View.VISIBLE, controls.findViewById(R.id.PlayNow).getVisibility());
        controls.findViewById(R.id.PlayNow).performClick();
        assertTrue(controls.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, controls.findViewById(R.id.Push).getVisibility());
        assertEquals(View.GONE, controls.findViewById(R.id.PlayNow).getVisibility());
    }

    @Test
    public void nextAndReverseStepAndStopAtTheEnds() {
        // With 73 sounds, Next from 71 reaches 72, the last one, and a second Next stays there.
        // Reverse from 1 stops at 0 in the same way.
        SoundControls controls = open(71);
        controls.findViewById(R.id.Next).performClick();
        assertPlaying(controls, 72);
        controls.findViewById(R.id.Next).performClick();
        assertPlaying(controls, 72);

        controls = open(1);
        controls.findViewById(R.id.Reverse).performClick();
        assertPlaying(controls, 0);
        controls.findViewById(R.id.Reverse).performClick();
        assertPlaying(controls, 0);
    }

    @Test
    public void setAsWithoutStorageOnlyRequestsIt() {
        SoundControls controls = open(0);
        controls.findViewById(R.id.SetAs).performClick();
        // No dialog appears. The permissions that were requested must be exactly the activity's
        // permissions array.
        assertNull(ShadowDialog.getLatestDialog());
        assertArrayEquals(controls.permissions, shadowOf(controls).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void eachSetAsChoiceWritesTheSoundAndOpensTheConfirmPopup() throws Exception {
        String[] defaults = {Settings.System.RINGTONE, Settings.System.ALARM_ALERT, Settings.System.NOTIFICATION_SOUND};
        // Each row holds the button, the expected file under media, the system setting expected to
        // change (null for Save) and the confirm message. Save names the file after the sound, and
        // the other choices write GO.mp3 into their own folder.
        Object[][] choices = {
                {R.id.Save, "Save/Soft Flute.mp3", null, "Save Ringtone Successfull"},
                {R.id.Ringtone, "Ringtone/GO.mp3", defaults[0], "Set Ringtone Successfull"},
                {R.id.Alarm, "alarms/GO.mp3", defaults[1], "Set Alarm Successfull"},
                {R.id.Notification, "Notification/GO.mp3", defaults[2], "Set Notification Successfull"}};
        for (Object[] choice : choices) {
            // A fresh activity is built for each choice, so every choice starts from a newly
            // opened set-as dialog.
            SoundControls controls = openWithStorage(65);
            Dialog setAs = ShadowDialog.getLatestDialog();
            setAs.findViewById((Integer) choice[0]).performClick();
            assertFalse(setAs.isShowing());
            File written = new File(media + choice[1]);
            assertArrayEquals(sound(65), Files.readAllBytes(written.toPath()));
            // Save must leave all three system defaults unset. The other choices add a media store
            // row for the written file and point their setting at a content URI under it.
            if (choice[2] == null) {
                for (String type : defaults) {
                    assertNull(Settings.System.getString(app.getContentResolver(), type));
                }
            } else {
                assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + " " + written.getAbsolutePath(), lastMediaEntry());
                String entry = Settings.System.getString(app.getContentResolver(), (String) choice[2]);
                assertTrue(entry, entry.startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/"));
            }
            // The latest dialog is now the confirm popup, which has replaced the set-as dialog.
            Dialog popup = ShadowDialog.getLatestDialog();
            assertEquals(choice[3], ((TextView) popup.findViewById(R.id.ConformMessage)).getText().toString());
            assertTrue(popup.isShowing());
        }
    }

    @Test
    public void confirmPopupRatesSharesAndClosesOnlyByMoreApps() {
        SoundControls controls = openWithStorage(3);
        ShadowDialog.getLatestDialog().findViewById(R.id.Save).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // A full back press, down then up, must not close the popup.
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(popup.isShowing());

        popup.findViewById(R.id.txtShare).performClick();
        Intent share = shadowOf(controls).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(DashboardTest.WEB_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
        popup.findViewById(R.id.txtRate).performClick();
        assertEquals("market://details?id=com.mimemex.FluteRingtones", shadowOf(controls).getNextStartedActivity().getDataString());
        // After this only a browser exists, so the next rate tap falls back to the http page.
        DashboardTest.installOnlyABrowser(app);
        popup.findViewById(R.id.txtRate).performClick();
        assertEquals(DashboardTest.WEB_PAGE, shadowOf(controls).getNextStartedActivity().getDataString());

        // A new popup is opened through SetAs again. More Apps is the only control here that
        // closes it.
        controls.findViewById(R.id.SetAs).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Save).performClick();
        popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.txtMoreApps).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void shareAsWritesTheSoundAndStartsTheChooser() throws Exception {
        SoundControls controls = open(0);
        // No storage grant is made here. Unlike SetAs, ShareAs still writes sound 0 under Save and
        // starts the chooser.
        controls.findViewById(R.id.ShareAs).performClick();
        String path = media + "Save/A Lamar.mp3";
        assertArrayEquals(sound(0), Files.readAllBytes(new File(path).toPath()));
        Intent chooser = shadowOf(controls).getNextStartedActivity();
        assertEquals("Share Sound File", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a media store URI, and the latest insert points at the file that
        // was just written.
        assertTrue(stream.toString().startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/"));
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + " " + path, lastMediaEntry());
    }

    @Test
    public void soundListStoresItsTagListsTheSoundsAndAsksForOverlays() {
        // SoundList takes its index as a String extra and stores it in AdClass.ringtoneTag.
        SoundList list = Robolectric.buildActivity(SoundList.class, new Intent(app, SoundList.class).putExtra("index", "7")).setup().get();
        assertEquals("7", AdClass.ringtoneTag);
        // Without overlay permission the screen opens the overlay settings page for this package.
        Intent overlay = shadowOf(list).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:com.mimemex.FluteRingtones", overlay.getDataString());
        ListView names = list.findViewById(R.id.listView);
        // The list holds all 73 sounds, and a tap on row 3 opens SoundControls at index 3.
        assertEquals(73, names.getAdapter().getCount());
        shadowOf(names).performItemClick(3);
        Intent sound = shadowOf(list).getNextStartedActivity();
        assertEquals(SoundControls.class.getName(), sound.getComponent().getClassName());
        assertEquals(3, sound.getIntExtra("index", -1));

        // Once overlays are allowed, a new SoundList starts nothing.
        ShadowSettings.setCanDrawOverlays(true);
        list = Robolectric.buildActivity(SoundList.class, new Intent(app, SoundList.class).putExtra("index", "8")).setup().get();
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void dailyAlarmPostsTheNotificationThatOpensTheSplash() throws Exception {
        // Building the splash schedules the daily alarm. It is fired directly instead of waiting
        // for 9:00.
        Robolectric.buildActivity(SplaseActivity.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(getMainLooper()).idle();
        // The notification is looked up by id 0.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Flute Ringtones", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("hi friends"));
        // Sending the content intent must start the splash.
        notification.contentIntent.send();
        shadowOf(getMainLooper()).idle();
        assertEquals(SplaseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
