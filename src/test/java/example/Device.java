/*
 * Test helpers over Robolectric. They build a resumed Activity that starts online and switch its
 * shadowed connectivity between Wi-Fi and none. They also run the work plugins post to the main
 * looper, build info tables from key/value pairs, read back what was logged under a tag, and write
 * a real PNG file for share tests. Tests call online before the plugin call they check and idle
 * after each call that posts work.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The device under the game, for the example and the tests: Activity, network, main looper, log. */
public class Device {
    public static Activity activity() {
        // setup() takes the Activity through create, start and resume, so it can own the dialogs
        // the ad and wall code show.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        online(activity, true);
        return activity;
    }

    public static void online(Activity activity, boolean online) {
        // With false, the active network becomes null, which the ad and wall code reads as
        // offline; with true, it is a connected, available Wi-Fi network.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    public static void idle() {
        // Runs the tasks queued on the main looper, such as those posted through
        // PluginWrapper.runOnMainThread. Without this call their callbacks and logs would not
        // appear yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Hashtable<String, String> info(String... keysAndValues) {
        Hashtable<String, String> info = new Hashtable<>();
        // Reads the arguments two at a time: info("a", "1", "b", "2") gives {a=1, b=2}. A repeated
        // key keeps its last value, an odd count throws ArrayIndexOutOfBoundsException on the last
        // key, and a null key or value throws NullPointerException from Hashtable.put.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            info.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return info;
    }

    /** What was logged under the tag, one message a line. */
    public static String log(String tag) {
        // Joining no messages gives an empty string, which the tests compare against to prove
        // nothing was logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg)
                .collect(Collectors.joining("\n"));
    }

    /** Writes a blue PNG image of the given size to a temporary file and returns its path. */
    public static String image(int width, int height) throws IOException {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A single colour fills every pixel, so the file decodes to a real image of exactly width
        // by height.
        bmp.eraseColor(Color.BLUE);
        File file = File.createTempFile("share", ".png");
        // try-with-resources closes the stream before the path is returned, so a reader sees the
        // whole file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
