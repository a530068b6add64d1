package com.mimemex.FluteRingtones;

class DrawerSyncRunnable implements Runnable {
    final FragmentDrawer drawer;

    DrawerSyncRunnable(FragmentDrawer drawer) {
        this.drawer = drawer;
    }

    public void run() {
        // drawerToggle must be set before this runs.
        this.drawer.drawerToggle.syncState();
    }
}
