/*
 * Checks the splash's timed hand-off and the dashboard's list. With the fetch held on a paused
 * executor, nothing starts by 2900 ms. By 3000 ms the dashboard has started and the splash is
 * finishing. The dashboard then lists 73 ringtone names, ending with Wakeup Flute.
 */
package com.mimemex.FluteRingtones;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensTheDashboardWithTheRingtoneNames() {
        // The paused executor keeps the fetch from running, so only the timer decides what starts.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        SplaseActivity splash = Robolectric.buildActivity(SplaseActivity.class).setup().get();
        // Idling in two steps, 2900 ms then 100 ms, pins the start between those times. peek
        // leaves the intent queued, and get then consumes it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        ListView list = dashboard.findViewById(R.id.listView);
        assertEquals(73, list.getAdapter().getCount());
        // Position 72 is the last of 73. A null convert view makes the adapter inflate the row.
        TextView last = list.getAdapter().getView(72, null, list).findViewById(R.id.textView1);
        assertEquals("Wakeup Flute", last.getText().toString());
    }
}
