// Starts the app as its host would: the apps web service replacement (stubs/server) on this
// machine, the JVM's proxy setting pointing the app's fixed hosts at it, then the launcher
// activity SplaseActivity in Robolectric, and prints the screen it reaches after the splash.
// Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import appserver.AppServer;

import com.mimemex.FluteRingtones.R;
import com.mimemex.FluteRingtones.SplaseActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 asks for any free port, so the proxy port set below has to be read back from the
        // bound address and cannot be assumed.
        HttpServer server = AppServer.start(0, Paths.get("stubs", "server"));
        // Set before the splash is built, so the request it sends goes through the local server
        // and not out to the real hosts.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));

        SplaseActivity splash = Robolectric.buildActivity(SplaseActivity.class).setup().get();
        // Moves the main looper's clock forward by 3000 ms, so the splash's delayed start of the
        // next screen runs. StartTest shows that nothing has started yet at 2900 ms.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is resolved from the started intent's component and built with that same
        // intent, so this opens whatever screen the splash chose.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();

        System.out.println("== " + screen.getTitle());
        ListView list = screen.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convert view inflates a fresh row for each position, so every
            // name is read even if the list has laid out fewer rows.
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.textView1);
            System.out.println(name.getText());
        }
        // With a delay of 0, stop closes the server without waiting for exchanges still in
        // progress.
        server.stop(0);
    }
}
