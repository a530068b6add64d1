// Stand-in for the support library's AppCompatActivity, handing on to the framework Activity.
package android.support.v7.app;

import android.app.Activity;
import android.app.Fragment;
import android.widget.Toolbar;

public class o extends Activity {

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar. */
    public ActionBar f() {
        return new ActionBar(getActionBar());
    }

    /** The fragment manager. */
    public FragmentManager e() {
        return new FragmentManager(getFragmentManager());
    }

    public static class ActionBar {
        private final android.app.ActionBar bar;

        ActionBar(android.app.ActionBar bar) {
            this.bar = bar;
        }

        /** Shows home as up. */
        public void a(boolean showHomeAsUp) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    public static class FragmentManager {
        private final android.app.FragmentManager manager;

        FragmentManager(android.app.FragmentManager manager) {
            this.manager = manager;
        }

        /** Finds a fragment by id. */
        public Fragment a(int id) {
            return manager.findFragmentById(id);
        }
    }
}
