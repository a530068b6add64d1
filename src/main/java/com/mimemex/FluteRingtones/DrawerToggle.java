/*
 * Drawer toggle for FragmentDrawer. Opening or closing the drawer makes the activity rebuild its
 * options menu, and sliding fades a toolbar. The base class gets the first toolbar for the toggle
 * icon, while fadingToolbar is the one whose alpha changes.
 */
package com.mimemex.FluteRingtones;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final FragmentDrawer drawer;
    final Toolbar toolbar;

    DrawerToggle(FragmentDrawer drawer, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes, Toolbar fadingToolbar) {
        super(activity, drawerLayout, toolbar, openDescRes, closeDescRes);
        this.drawer = drawer;
        this.toolbar = fadingToolbar;
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        this.drawer.getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        this.drawer.getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        // Fades linearly but never below half. Closed (offset 0) gives 1.0, halfway gives 0.75,
        // and fully open gives 0.5.
        float alpha = 1.0f - slideOffset / 2.0f;
        this.toolbar.setAlpha(alpha);
    }
}
