package com.mimemex.FluteRingtones;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends android.support.v7.app.b_2 {
    final FragmentDrawer drawer;
    final Toolbar toolbar;

    DrawerToggle(FragmentDrawer drawer, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes, Toolbar fadingToolbar) {
        super(activity, drawerLayout, toolbar, openDescRes, closeDescRes);
        this.drawer = drawer;
        // The alpha changes go to fadingToolbar, not to the toolbar handed to super.
        this.toolbar = fadingToolbar;
    }

    @Override
    public void a(View view) {
        super.a(view);
        this.drawer.g().invalidateOptionsMenu();
    }

    @Override
    public void b(View view) {
        super.b(view);
        this.drawer.g().invalidateOptionsMenu();
    }

    @Override
    public void a(View drawerView, float slideOffset) {
        super.a(drawerView, slideOffset);
        // slideOffset 0..1 maps to alpha 1.0..0.5. For example, 0.5 gives 0.75.
        float alpha = 1.0f - slideOffset / 2.0f;
        this.toolbar.setAlpha(alpha);
    }
}
