/*
 * Splash screen. If a mobile or Wi-Fi network is connected or connecting, it starts a background
 * request whose response fills AdClass.items with the apps listed under category "1". It also
 * schedules a repeating 9:00 broadcast to LocalPushnotification and starts loading the shared
 * interstitial. After 3 seconds SplashRunnable opens DashboardActivity. The request is not
 * awaited, so the dashboard can open before AdClass.items is set.
 */
package com.mimemex.FluteRingtones;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplaseActivity extends AppCompatActivity {
    /**
     * Holds the entry parsed last.
     */
    AppInfo currentApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splaseactivity);
        if (isOnline()) {
            // Type 1 becomes the requestType that selects the form sent.
            fetchData("http://appserver.example/images/webservice.php?", 1);
        }
        scheduleDailyNotification();
        AdClass.loadInterstitial(getApplicationContext());
        // Runs on the main thread's looper after 3000 ms, whether or not the request was started
        // or has finished.
        new Handler().postDelayed(new SplashRunnable(this), 3000);
    }

    /**
     * Empty, so back cannot leave the splash before the timer fires.
     */
    @Override
    public void onBackPressed() {
    }

    private void fetchData(String url, int type) {
        new ServerRequestTask(this, type).execute(url);
    }

    public void parseResponse(String result) {
        // Replaced before parsing, so a status other than 1 or a JSON error leaves an empty list,
        // not the old one.
        AdClass.items = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 1) {
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    // Reuses json for each array element, since the outer object is no longer
                    // needed.
                    json = data.getJSONObject(i);
                    // getString throws if any of the four keys is missing. That ends the loop
                    // through the catch, and entries added so far are kept.
                    this.currentApp = new AppInfo(json.getString("img_cat_id"), json.getString("name"), json.getString("image_url"), json.getString("package_name"));
                    // Only category "1" is kept. An entry with img_cat_id "2" is parsed and then
                    // dropped.
                    if (json.getString("img_cat_id").equals("1")) {
                        AdClass.items.add(this.currentApp);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connecting counts as online. A device without one of the two has no info for it, which
        // counts as unknown.
        NetworkInfo.State mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                ? conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() : NetworkInfo.State.UNKNOWN;
        NetworkInfo.State wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                ? conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() : NetworkInfo.State.UNKNOWN;
        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTED) {
            return true;
        }
        return false;
    }

    private void scheduleDailyNotification() {
        // Wakes the device daily. FLAG_UPDATE_CURRENT keeps one PendingIntent for the receiver, so
        // each launch reschedules the same PendingIntent instead of adding another. A trigger time
        // already past today fires at once.
        Calendar calendar = Calendar.getInstance();
        // MILLISECOND is not cleared, so the trigger keeps the current millisecond within the
        // second.
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(this, 0, new Intent(this, LocalPushnotification.class), PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
