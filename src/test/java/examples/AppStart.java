/*
 * Starts MainActivity under Robolectric and prints what its Capacitor bridge set up: whether the
 * bridge exists and the local URL it serves, the class behind two plugin ids, the URL the web view
 * last loaded, and the text of public/index.html read from the app's assets.
 */
package examples;

import app.MainActivity;

import com.getcapacitor.Bridge;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The app's start under Robolectric, the host: mvn -q test -Dtest=AppStart */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bridge bridge = activity.getBridge();
        System.out.println("Bridge up: " + (bridge != null) + ", serving " + bridge.getLocalUrl());
        for (String id : new String[] {"ScreenOrientation", "rewaabluetooth"}) {
            // getPlugin returns a handle whose getInstance is the plugin object, so the printed
            // class is the implementation answering that id.
            System.out.println("Plugin " + id + ": " + bridge.getPlugin(id).getInstance().getClass().getName());
        }
        System.out.println("Web view loaded: " + Shadows.shadowOf(bridge.getWebView()).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("public/index.html")) {
            System.out.println(new String(page.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
