// Stand-in for the support library's ShareCompat: builds an ACTION_SEND and starts its chooser.
package android.support.v4.b;

import android.app.Activity;
import android.content.Intent;

public class br {

    public static class a_2 {
        private final Activity activity;
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private CharSequence chooserTitle;

        private a_2(Activity activity) {
            this.activity = activity;
        }

        public static a_2 a(Activity activity) {
            return new a_2(activity);
        }

        /** Text to share. */
        public a_2 b(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        /** MIME type. */
        public a_2 a(String type) {
            intent.setType(type);
            return this;
        }

        /** Chooser title. */
        public a_2 a(CharSequence title) {
            chooserTitle = title;
            return this;
        }

        /** Starts the chooser. */
        public void c() {
            activity.startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }
}
