package com.mimemex.FluteRingtones;

class DrawerSyncRunnable implements Runnable {
    final FragmentDrawer drawer;

    DrawerSyncRunnable(FragmentDrawer drawer) {
        this.drawer = drawer;
    }

    public void run() {
        // Calls a() on drawerToggle, so that field must be set before this runs.
        this.drawer.drawerToggle.a();
    }
}
