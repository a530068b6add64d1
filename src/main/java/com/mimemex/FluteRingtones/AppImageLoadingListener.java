package com.mimemex.FluteRingtones;

import android.graphics.Bitmap;
import android.view.View;

/**
 * b() shows the row spinner (VISIBLE, 0), and the other three callbacks hide it (GONE, 8). It
 * stays visible until one of them fires.
 */
class AppImageLoadingListener extends com.b.a.b.f.c_2 {
    final AppsAdapter adapter;
    final AppsAdapter.AppViewHolder holder;

    AppImageLoadingListener(AppsAdapter adapter, AppsAdapter.AppViewHolder appViewHolder) {
        this.adapter = adapter;
        this.holder = appViewHolder;
    }

    @Override
    public void a(String imageUri, View view) {
        super.a(imageUri, view);
        this.holder.progressBar.setVisibility(8);
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        super.a(imageUri, view, loadedImage);
        this.holder.progressBar.setVisibility(8);
    }

    @Override
    public void a(String imageUri, View view, com.b.a.b.a.b_2 failReason) {
        super.a(imageUri, view, failReason);
        this.holder.progressBar.setVisibility(8);
    }

    @Override
    public void b(String imageUri, View view) {
        super.b(imageUri, view);
        this.holder.progressBar.setVisibility(0);
    }
}
