/*
 * Lists apps from a list of AppInfo in a RecyclerView. Each row is inflated from rowmoreapps and
 * sized from the screen height. Binding sets the name and asks ImageLoader for the icon at
 * AdClass.imageBaseUrl plus the item's image path. Tapping an icon shows the shared interstitial,
 * starts loading the next one, and opens that app's Play Store page. currentApp is shared state
 * that each bind and each click overwrites.
 */
package com.mimemex.FluteRingtones;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter {
    /**
     * Holds whichever app was bound or clicked last, not the app of any particular row.
     */
    AppInfo currentApp;
    Context context;
    ArrayList<AppInfo> data;
    DisplayImageOptions options;

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        public TextView name;
        ProgressBar progressBar;

        public AppViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.appicon);
            this.name = (TextView) itemView.findViewById(R.id.txtAppName);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
            this.icon.setOnClickListener(this);
            adjustLayoutSizes(itemView);
        }

        // Scales the row sizes relative to a 1280px-tall reference screen
        private void adjustLayoutSizes(View rowView) {
            int h = rowView.getResources().getDisplayMetrics().heightPixels;
            int w = rowView.getResources().getDisplayMetrics().widthPixels;
            RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) this.icon.getLayoutParams();
            // Makes a square icon whose side is 200/1280 of the screen height, truncated by
            // integer division. For example h=1280 gives 200, h=1920 gives 300 and h=800 gives
            // 125. The trailing *200/200 leaves the value unchanged.
            iconParams.width = ((h * 200) / 1280) * 200 / 200;
            iconParams.height = (h * 200) / 1280;
            FrameLayout.LayoutParams nameParams = (FrameLayout.LayoutParams) rowView.findViewById(R.id.appDetails).getLayoutParams();
            // The details panel is 300/1280 of the height tall and 4/5 of that wide. For example
            // h=1280 gives 300 by 240, and h=1920 gives 450 by 360.
            nameParams.width = ((h * 300) / 1280) * 240 / 300;
            nameParams.height = (h * 300) / 1280;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.appicon:
                    AdClass.interstitialAd.show();
                    // Starts the next load right after the show, so a later tap can find a loaded
                    // ad.
                    AdClass.loadInterstitial(AppsAdapter.this.context.getApplicationContext());
                    // Looks the app up by adapter position in AdClass.items rather than in data,
                    // so that list must cover every position this adapter shows.
                    AppsAdapter.this.currentApp = AdClass.items.get(getAdapterPosition());
                    try {
                        // The store URL ends with the package name. If no activity handles VIEW
                        // for it, the exception is logged and the tap does nothing more.
                        AppsAdapter.this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder(String.valueOf("https://play.google.com/store/apps/details?id=")).append(AppsAdapter.this.currentApp.getPackageName()).toString())));
                        return;
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout.
        return createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createViewHolder below.
        bindViewHolder((AppViewHolder) holder, position);
    }

    public AppsAdapter(Context context, ArrayList<AppInfo> data) {
        this.context = context;
        this.data = data;
        // The same placeholder icon covers an empty URI, a failed load and the wait while loading.
        // Memory and disk caching let rebound rows reuse an icon without downloading it again.
        this.options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.appicon).showImageOnFail(R.mipmap.appicon).showImageOnLoading(R.mipmap.appicon).cacheInMemory(true).cacheOnDisk(true).build();
    }

    public AppViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Passes attachToRoot false because RecyclerView attaches rows itself.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rowmoreapps, parent, false));
    }

    public void bindViewHolder(AppViewHolder holder, int position) {
        this.currentApp = (AppInfo) this.data.get(position);
        holder.name.setText(this.currentApp.getName());
        ImageLoader.getInstance().displayImage(AdClass.imageBaseUrl + this.currentApp.getImageUrl(), holder.icon, this.options, new AppImageLoadingListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }
}
