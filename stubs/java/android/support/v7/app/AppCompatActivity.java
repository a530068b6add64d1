// Stand-in for the support library's AppCompatActivity, handing on to the framework Activity.
package android.support.v7.app;

import android.app.Activity;
import android.app.Fragment;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Never returns null: with no action bar, the wrapper holds null and fails only when used,
        // while the library returns null.
        return new ActionBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public static class ActionBar {
        private final android.app.ActionBar bar;

        ActionBar(android.app.ActionBar bar) {
            this.bar = bar;
        }

        public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    public static class FragmentManager {
        private final android.app.FragmentManager manager;

        FragmentManager(android.app.FragmentManager manager) {
            this.manager = manager;
        }

        public Fragment findFragmentById(int id) {
            return manager.findFragmentById(id);
        }
    }
}
