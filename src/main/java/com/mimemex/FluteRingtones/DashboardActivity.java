/*
 * Main screen: lists ringtone titles, hosts the navigation drawer and toolbar menu, and drives
 * banner, interstitial and rewarded video ads. onCreate opens the ringtone database, initializes
 * Mobile Ads, starts a rewarded ad load, creates the shared interstitial through AdClass, and sets
 * up the list, drawer and banner. Drawer taps arrive in onItemClick and menu taps in
 * onOptionsItemSelected; both first call refreshInterstitial, then open a store page, the share
 * chooser, the rating page or the about dialog. Closing a rewarded ad starts loading the next one.
 */
package com.mimemex.FluteRingtones;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.IOException;

public class DashboardActivity extends AppCompatActivity
        implements View.OnClickListener, RewardedVideoAdListener, FragmentDrawer.DrawerItemListener {


    DatabaseHelper dataLoader;

    ListView listView;
    RingtoneAdapter adapter;
    /**
     * Per-activity rewarded video instance from MobileAds; onResume and onPause forward the
     * activity lifecycle to it.
     */
    private RewardedVideoAd rewardedAd;
    private FragmentDrawer drawer;
    Toolbar toolbar;
    public String appId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);

        // Database setup runs before any ad or view setup. A failure there is only printed, so the
        // screen still builds.
        loadData();

        appId = getString(R.string.appid);
        // Initialization comes before the rewarded instance is fetched and loaded below.
        MobileAds.initialize(this, appId);
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before the first load, so onRewardedVideoAdClosed, which reloads, is
        // wired from the start.
        rewardedAd.setRewardedVideoAdListener(this);
        loadRewardedAd();


        AdClass.loadInterstitial(getApplicationContext());
        // This replaces the AdCloseListener that loadInterstitial just installed, so the order
        // matters: reversing it would leave the instance with AdCloseListener. Instances created
        // later by refreshInterstitial keep AdCloseListener instead.
        AdClass.interstitialAd.setAdListener(new DashboardAdListener(this));

        listView = (ListView) findViewById(R.id.listView);

        // Rows come from AdClass.ringtoneNames, so the list has as many rows as that array has
        // titles.
        adapter = new RingtoneAdapter(this, AdClass.ringtoneNames);

        listView.setAdapter(adapter);
        // Row taps go to DashboardItemClickListener, which receives this activity.
        listView.setOnItemClickListener(new DashboardItemClickListener(this));


        // show() acts on the instance that loadInterstitial created earlier in this same onCreate,
        // whose load was started only moments before.
        AdClass.interstitialAd.show();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar above makes getSupportActionBar return this toolbar, so this call
        // depends on that order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The drawer fragment is declared in the layout, so it is found by id rather than added
        // here. setUp ties it to the DrawerLayout and toolbar, and setItemListener routes taps to
        // onItemClick.
        drawer = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawer.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        drawer.setItemListener(this);

        // The banner loads with a plain default request, separate from the interstitial and
        // rewarded ads.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }

    /**
     * copyDatabase runs before openDatabase inside one try block. If copying throws IOException,
     * the open is skipped and only the stack trace is printed, which leaves dataLoader created but
     * not opened.
     */
    private void loadData() {
        dataLoader = new DatabaseHelper(this);
        try {
            dataLoader.copyDatabase();
            dataLoader.openDatabase();

        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * A loaded rewarded ad is shown; the screen stays. Otherwise MoreApps starts and this activity
     * finishes, so backing out of MoreApps does not return here.
     */
    @Override
    public void onBackPressed() {
        if (rewardedAd.isLoaded()) {
            // Closing this ad calls onRewardedVideoAdClosed, which starts the next load. The
            // following back press shows an ad again only if that load has finished; otherwise it
            // goes to MoreApps.
            rewardedAd.show();
        } else {
            startActivity(new Intent(this, MoreApps.class));
            finish();
        }
    }

    /**
     * Adapter over a plain title array: one row per title, with rows recycled through a ViewHolder
     * kept in each row's tag.
     */
    public class RingtoneAdapter extends BaseAdapter {

        LayoutInflater inflater = null;
        Activity activity;
        String[] names;

        public RingtoneAdapter(DashboardActivity dashboard, String[] names) {
            this.activity = dashboard;
            this.names = names;

            // The inflater comes from the activity, so inflated rows use the activity's theme.
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // An empty array gives zero rows.
            return names.length;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position boxed as an Integer, not the title, so callers of getItem get
            // the index back.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            ViewHolder holder;
            // A null view means the list has no row to recycle, so a new one is inflated and its
            // child views are looked up once. Otherwise the holder stored earlier is reused and
            // the lookups are skipped.
            if (view == null) {
                // With a null parent, the layout params of item_list's root are not applied
                // against the ListView.
                view = inflater.inflate(R.layout.item_list, null);
                holder = new ViewHolder();
                holder.title = (TextView) view.findViewById(R.id.textView1);
                holder.icon = (ImageView) view.findViewById(R.id.image2);
                holder.container = (LinearLayout) view.findViewById(R.id.mai1);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Only the title is bound per position; the icon and container keep whatever the
            // inflated layout or a previously bound row left in them.
            holder.title.setText(names[position]);


            return view;
        }

        /**
         * Caches the three child views of one row so recycled rows skip the lookups.
         */
        public class ViewHolder {

            LinearLayout container;
            public TextView title;
            public ImageView icon;

        }

    }

    /**
     * Both branches end with a fresh instance from AdClass.loadInterstitial. show() runs on the
     * old instance first only when it exists and is loaded, and the null check covers calls before
     * any load.
     */
    public void refreshInterstitial() {
        if (AdClass.interstitialAd != null && AdClass.interstitialAd.isLoaded()) {
            AdClass.interstitialAd.show();
            // The fresh instance from loadInterstitial carries AdCloseListener, not the
            // DashboardAdListener set in onCreate.
            AdClass.loadInterstitial(getApplicationContext());
        } else {
            AdClass.loadInterstitial(getApplicationContext());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Called by FragmentDrawer through the listener set in onCreate; position is the index of
        // the tapped drawer entry.
        handleDrawerItem(position);
    }

    /**
     * refreshInterstitial runs before the switch for every position, including positions no case
     * matches. Positions 0 to 8 open fixed store pages, 9 shares this app's store link, 10 opens
     * its rating page, 11 the developer page and 12 the about dialog. Any other position only
     * refreshes the ad.
     */
    private void handleDrawerItem(int position) {
        refreshInterstitial();
        switch (position) {
            case 0:
                try {
                    // If no app handles the web link, startActivity throws
                    // ActivityNotFoundException. Cases 0 to 8 print it and otherwise ignore it,
                    // which leaves the user on this screen.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.ipchindi&hl=en"));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.IndianPanelCode&hl=en"));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.Songcutter&hl=en"));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.photocollageeditor&hl=en"));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.PhotoEditorPrizma&hl=en"));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.allbankinfo&hl=en"));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.flashlight&hl=en"));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.MovieCutter&hl=en"));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.learnAnimal&hl=en"));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                // The shared text is a store link built from this app's package name, so it
                // follows whichever package is running.
                ShareCompat.IntentBuilder.from(this)
                        .setText("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())
                        .setType("text/plain")
                        .setChooserTitle(getResources().getString(R.string.app_name))
                        .startChooser();
                break;
            case 10:
                // The market: scheme targets the store app. NO_HISTORY keeps the store activity
                // out of the back stack once the user leaves it, and MULTIPLE_TASK with
                // NEW_DOCUMENT opens it as its own task. If no app handles market:, the catch
                // opens the web store page instead.
                Uri uri1 = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent myAppLinkToMarket1 = new Intent(Intent.ACTION_VIEW, uri1);
                myAppLinkToMarket1.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(myAppLinkToMarket1);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
                break;
            case 11:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/developer?id=examplestudio")));
                break;
            case 12:
                // There is no break here, so control falls into default, which only breaks; the
                // result is the same.
                showAboutDialog();
            default:
                break;
        }
    }

    /**
     * Builds the about dialog from string resources; the OK button is handled by
     * DashboardDialogClickListener, which is given this activity.
     */
    private void showAboutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.title));
        builder.setMessage(getString(R.string.message));
        builder.setPositiveButton(getString(android.R.string.ok), new DashboardDialogClickListener(this));
       builder.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // refreshInterstitial runs for any item id, including ids the switch does not match.
        refreshInterstitial();
        switch (id) {
            // Same share and rating steps as drawer cases 9 and 10: market: first, with the web
            // page as the fallback.
            case R.id.action_share:
                ShareCompat.IntentBuilder.from(this)
                        .setText("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())
                        .setType("text/plain")
                        .setChooserTitle(getResources().getString(R.string.app_name))
                        .startChooser();
                break;
            case R.id.action_rate:
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
                break;
            case R.id.action_morefromus:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/developer?id=examplestudio")));
                break;
            default:
                break;

        }

        // The superclass result is returned for every item, whether or not a case above handled
        // it.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rewarded ad is resumed and paused together with the activity, so it follows the
        // activity's foreground state.
        rewardedAd.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        rewardedAd.pause(this);
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

        // Loading again after each close keeps an ad ready for the next back press. Until that
        // load finishes, onBackPressed goes to MoreApps.
        loadRewardedAd();
    }

    @Override
    public void onRewarded(RewardItem reward) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A failed load is not retried here. The next attempt comes only from onRewardedVideoAdClosed
     * or a new onCreate.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    private void loadRewardedAd() {
        // The request is sent only when no ad is loaded. This is called from onCreate and from
        // onRewardedVideoAdClosed().
        if (!rewardedAd.isLoaded()) {
            rewardedAd.loadAd("YOUR_REWARDED_VIDEO_AD_UNIT_ID",
                    new AdRequest.Builder().build());
        }
    }

}
