/*
 * Lists ringtone names from AdClass.ringtoneNames, one text row each; tapping a row opens
 * SoundControls through SoundListItemClickListener. On create and on back it shows the shared
 * interstitial if one is loaded and starts loading the next. It copies the launching "index" extra
 * into AdClass.ringtoneTag. On API 23 and above, when drawing over other apps is not yet allowed,
 * it opens the system screen that grants it.
 */
package com.mimemex.FluteRingtones;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class SoundList extends Activity {

    ListView listView;
    SoundAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soundlist);
        // Every branch ends in loadInterstitial. isLoaded() decides only whether show() runs first.
        if (AdClass.interstitialAd != null) {
            if (AdClass.interstitialAd.isLoaded()) {
                AdClass.interstitialAd.show();
                AdClass.loadInterstitial(getApplicationContext());
            } else {
                AdClass.loadInterstitial(getApplicationContext());
            }
        } else {
            AdClass.loadInterstitial(getApplicationContext());
        }
        // The launching intent must carry extras, and "index" is read as a String. The value goes
        // into a shared static field.
        AdClass.ringtoneTag = getIntent().getExtras().getString("index");
        listView = (ListView) findViewById(R.id.listView);
        // The adapter keeps the array itself, so the row count is its length.
        adapter = new SoundAdapter(this, AdClass.ringtoneNames);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SoundListItemClickListener(SoundList.this));
        requestOverlayPermission();
    }

    @TargetApi(23)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1234 matches the request code used in requestOverlayPermission, so other results are
        // ignored.
        if (requestCode == (1234)) {
            // canDrawOverlays exists only from API 23, so the check keeps older devices from
            // calling it.
            if (Build.VERSION.SDK_INT >= 23) {
                // The overlay permission result is not acted upon
                if (!Settings.canDrawOverlays(this)) {
                }
            }
        }
    }

    public void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            // The package: URI makes the settings screen open on this app's entry.
            startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName())), 1234);
        }
    }

    public class SoundAdapter extends BaseAdapter {

        LayoutInflater inflater = null;
        Activity activity;
        String[] items;

        public SoundAdapter(SoundList activity, String[] items) {
            this.activity = activity;
            this.items = items;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, boxed, not the ringtone name.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and looks up the views only when no recycled row is offered. Otherwise it
            // takes the holder back from the view's tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list, null);
                holder = new ViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.textView1);
                holder.image = (ImageView) convertView.findViewById(R.id.image2);
                holder.layout = (LinearLayout) convertView.findViewById(R.id.mai1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only the title is set here. image and layout are looked up but not changed.
            holder.title.setText(items[position]);

            return convertView;
        }

        public class ViewHolder {
            public TextView title;
            public ImageView image;
            LinearLayout layout;
        }
    }

    @Override
    public void onBackPressed() {
        // The ad steps run after super.onBackPressed() has begun finishing this activity.
        super.onBackPressed();
        if (AdClass.interstitialAd != null) {
            if (AdClass.interstitialAd.isLoaded()) {
                AdClass.interstitialAd.show();
                AdClass.loadInterstitial(getApplicationContext());
            } else {
                AdClass.loadInterstitial(getApplicationContext());
            }
        } else {
            AdClass.loadInterstitial(getApplicationContext());
        }
    }
}
