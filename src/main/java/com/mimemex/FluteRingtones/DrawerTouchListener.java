package com.mimemex.FluteRingtones;

import android.view.View;

class DrawerTouchListener implements FragmentDrawer.RecyclerItemClickListener {
    final FragmentDrawer drawer;

    DrawerTouchListener(FragmentDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Forwards the tap to itemListener before closing the drawer. Long presses are ignored.
        this.drawer.itemListener.onItemClick(view, position);
        this.drawer.drawerLayout.closeDrawer(this.drawer.containerView);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
