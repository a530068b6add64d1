/*
 * Ties one row's spinner to one image load. AppsAdapter creates a fresh instance on each bind and
 * hands it to ImageLoader, which calls these callbacks as that load moves on.
 */
package com.mimemex.FluteRingtones;

import android.graphics.Bitmap;
import android.view.View;

/**
 * onLoadingStarted shows the row spinner, and the other three callbacks hide it. It
 * stays visible until one of them fires.
 */
class AppImageLoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    /**
     * Stored but never read by any callback; only holder is used.
     */
    final AppsAdapter adapter;
    final AppsAdapter.AppViewHolder holder;

    AppImageLoadingListener(AppsAdapter adapter, AppsAdapter.AppViewHolder appViewHolder) {
        this.adapter = adapter;
        this.holder = appViewHolder;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // The base class runs first in each callback, and only then does the spinner change.
        super.onLoadingCancelled(imageUri, view);
        this.holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        this.holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        this.holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        this.holder.progressBar.setVisibility(View.VISIBLE);
    }
}
