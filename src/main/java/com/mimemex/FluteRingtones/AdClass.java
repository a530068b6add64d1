/*
 * Sets up app-wide services when the process starts and holds static state that other screens
 * read. onCreate starts Crashlytics through Fabric, configures the Universal Image Loader
 * singleton, and creates the shared OkHttpClient and an empty items list. Android runs
 * Application.onCreate before any activity is created, so these statics are set before activity
 * code reads them. loadInterstitial replaces the shared interstitial with a new instance on each
 * call and starts a load on it. The two static arrays hold ringtone titles and raw resource ids.
 */
package com.mimemex.FluteRingtones;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import okhttp3.OkHttpClient;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class AdClass extends Application {

    /**
     * Null until onCreate assigns it; after that, one client is shared by every caller in the
     * process, so its connection pool and threads are reused.
     */
    public static OkHttpClient httpClient;
    public static String ringtoneTag = "o";
    /**
     * Null until the first loadInterstitial call; each later call overwrites it with a fresh
     * instance, so a reference taken earlier points to an older ad.
     */
    static public InterstitialAd interstitialAd;
    /**
     * Set to an empty list in onCreate; being static, it is shared by every component of the
     * process.
     */
    static public ArrayList<AppInfo> items;
    /**
     * Display titles, 73 entries in alphabetical order. The trailing comma after the last title
     * adds no element, as Java permits it in array initializers. DashboardActivity's list shows
     * one row per entry, so adding a title adds a row.
     */
    public static final String[] ringtoneNames = {
            "A Lamar",
            "Aaashiuie Flute",
            "Anantham Flute",
            "Baarishh Flute",
            "Barcode Flute",
            "Best Flute",
            "Best Marathi Flute",
            "Best Morning Flute",
            "Blaster Flute",
            "Classic Devotional Flute",
            "Classic Flute",
            "Classic Flute1",
            "Criminaal Flute",
            "Cute Flute",
            "Distance From Home",
            "Ennaii Koccham Flute",
            "Flute Music",
            "Flute1",
            "Flute10",
            "Flute11",
            "Flute12",
            "Flute13",
            "Flute14",
            "Flute15",
            "Flute16",
            "Flute17",
            "Flute18",
            "Flute19",
            "Flute2",
            "Flute20",
            "Flute21",
            "Flute3",
            "Flute4",
            "Flute5",
            "Flute6",
            "Flute7",
            "Flute73",
            "Flute8",
            "Flute9",
            "Green Flute",
            "Herropantii Flute",
            "Indian Bamboo Flute",
            "Indian Flute",
            "Karzz Flute",
            "Krishnaa Flute",
            "Laramarka Flute",
            "Lord Flute",
            "Love Flute",
            "Love Flute1",
            "Malayalam Flute",
            "Melodious Flute",
            "Mocart Volshebnaya Flute",
            "New Era Flute",
            "New Flute",
            "New World Flute",
            "OMG Flute",
            "Optimus Flute",
            "Per Flute",
            "Playing Flute",
            "Pleasent Flute",
            "Puriyavillai Flute",
            "Remix Flute",
            "Romantic Flute",
            "Rural Flute",
            "Shephards Flute",
            "Soft Flute",
            "Sola Flute",
            "Sun Rahha Hai Flute",
            "The Flute",
            "The Tittaniic Flute",
            "True Flute",
            "Turki Flute",
            "Wakeup Flute",

    };
    /**
     * Raw resource ids, also 73 entries, so every index valid in ringtoneNames is valid here. The
     * ids are not in numeric order: the position in this array, not the resource number, decides
     * which entry sits at a given index.
     */
    public static final int[] ringtoneResIds = {
            R.raw.fring1,
            R.raw.fring3,
            R.raw.fring2,
            R.raw.fring4,
            R.raw.fring5,
            R.raw.fring6,
            R.raw.fring11,
            R.raw.fring7,
            R.raw.fring8,
            R.raw.fring10,

            R.raw.fring9,
            R.raw.fring12,
            R.raw.fring13,
            R.raw.fring43,
            R.raw.fring15,
            R.raw.fring14,
            R.raw.fring16,
            R.raw.fring17,
            R.raw.fring26,
            R.raw.fring30,

            R.raw.fring31,
            R.raw.fring63,
            R.raw.fring64,
            R.raw.fring65,
            R.raw.fring66,
            R.raw.fring67,
            R.raw.fring68,
            R.raw.fring69,
            R.raw.fring18,
            R.raw.fring70,

            R.raw.fring71,
            R.raw.fring19,
            R.raw.fring20,
            R.raw.fring21,
            R.raw.fring22,
            R.raw.fring23,
            R.raw.fring73,
            R.raw.fring24,
            R.raw.fring25,
            R.raw.fring28,

            R.raw.fring29,
            R.raw.fring62,
            R.raw.fring32,
            R.raw.fring33,
            R.raw.fring34,
            R.raw.fring35,
            R.raw.fring37,
            R.raw.fring38,
            R.raw.fring39,
            R.raw.fring40,

            R.raw.fring41,
            R.raw.fring42,
            R.raw.fring45,
            R.raw.fring47,
            R.raw.fring46,
            R.raw.fring72,
            R.raw.fring36,
            R.raw.fring48,
            R.raw.fring49,
            R.raw.fring50,

            R.raw.fring51,
            R.raw.fring52,
            R.raw.fring53,
            R.raw.fring54,
            R.raw.fring56,
            R.raw.fring57,
            R.raw.fring27,
            R.raw.fring58,
            R.raw.fring59,
            R.raw.fring60,

            R.raw.fring55,
            R.raw.fring61,
            R.raw.fring44
    };
    public static String imageBaseUrl = "http://ringtones.example/images/upload/games_images/";

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting starts first, so any failure in the image loader setup below happens
        // with Crashlytics already running.
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());
        // Default per-image options: keep images both on disk and in memory, scale them down to
        // the exact target size, and fade each one in over 300 ms.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheOnDisk(true)
                .cacheInMemory(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();

        // WeakMemoryCache holds bitmaps through weak references, so the garbage collector may drop
        // them under memory pressure. The disk cache is capped at 100 * 1024 * 1024 = 104,857,600
        // bytes.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(options)
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache())
                .diskCacheSize(100 * 1024 * 1024) // 100 Mb
                .build();

        // ImageLoader is a process-wide singleton, and it must be initialized before any display
        // or load call. Doing it in Application.onCreate covers every screen.
        ImageLoader.getInstance().init(configuration);

        httpClient = new OkHttpClient();
        items = new ArrayList<>();

    }

    /**
     * Takes the context the ad is bound to; DashboardActivity passes the application context. Each
     * call replaces the static field, so the previous instance stays reachable only through a
     * reference a caller kept.
     */
    public static void loadInterstitial(Context context) {

        AdClass.interstitialAd = new InterstitialAd(context);
        AdClass.interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // Every fresh instance starts with AdCloseListener. setAdListener replaces rather than
        // adds, so a caller that wants its own listener must set it after this method returns.
        AdClass.interstitialAd.setAdListener(new AdCloseListener());

        // Only the new instance reaches here, and the request is sent only when isLoaded()
        // returns false on it.
        if (!AdClass.interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdClass.interstitialAd.loadAd(adRequest);
        }
    }


}
