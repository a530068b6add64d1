// Stand-in for the support library's ActionBarDrawerToggle: the toolbar's navigation button opens
// and closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Toolbar;

public class b_2 implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDescRes;
    private final int closeDescRes;

    public b_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDescRes = openDescRes;
        this.closeDescRes = closeDescRes;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (b_2.this.drawerLayout.isDrawerOpen()) {
                    b_2.this.drawerLayout.i(b_2.this.drawerLayout.getDrawer());
                } else {
                    b_2.this.drawerLayout.openDrawer();
                }
            }
        });
    }

    /** Opened. */
    @Override
    public void a(View drawerView) {
        a();
    }

    /** Closed. */
    @Override
    public void b(View drawerView) {
        a();
    }

    /** Slid. */
    @Override
    public void a(View drawerView, float slideOffset) {
    }

    /** Syncs the navigation button with the drawer's state. */
    public void a() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen() ? closeDescRes : openDescRes);
    }
}
