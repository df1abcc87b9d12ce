/*
 * Runs every plugin end to end in one test and prints each step: a full-screen ad, an offer wall,
 * a WeChat share and the pay dialog. After each plugin call that posts work to the main thread,
 * idle() runs that work and its callbacks before the next step starts. The pay dialog's handler
 * lives on its own thread, so the test blocks on a queue until each message arrives.
 */
package example;

import static example.Device.idle;
import static example.Device.info;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import mm.purchasesdk.c.PayCallback;
import mm.purchasesdk.c.PayDialog;

import org.cocos2dx.plugin.AdsAder;
import org.cocos2dx.plugin.AdsWallAder;
import org.cocos2dx.plugin.SocialWeixin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The game's part: it creates each plugin with its Activity and calls it as plugin-x does. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        // Sends every Log call, including the result lines of AdsWrapper, SocialWrapper and
        // WeChat, to standard output.
        ShadowLog.stream = System.out;
        Activity activity = Device.activity();

        System.out.println("== Full-screen ad: load, show, close");
        AdsAder ads = new AdsAder(activity);
        ads.configDeveloperInfo(info("publishid", "demo", "screenid", "screen1", "log", "true"));
        // The first call only loads the ad, which logs code 0, and the second call shows it, which
        // logs code 1.
        ads.showAds(1, 0, 0);
        idle();
        ads.showAds(1, 0, 0);
        idle();
        // Dismissing the ad logs code 2 and starts a new load.
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        System.out.println("== Offer wall: show, complete the offer, close, show, spend");
        AdsWallAder wall = new AdsWallAder(activity);
        wall.configDeveloperInfo(info("publishid", "demo", "wallid", "wall1", "log", "true"));
        // Configuration queries the points here, so the log shows points 0 once this runs.
        idle();
        wall.showAds(1, 0, 0);
        idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        // button1 is the wall's offer button; one click earns 100 points, and they are reported
        // when the wall closes.
        shown.findViewById(android.R.id.button1).performClick();
        shown.dismiss();
        idle();
        wall.showAds(1, 0, 0);
        idle();
        // Hands all points to the game, after which the points are reported as 0.
        wall.spendPoints(100);
        idle();

        System.out.println("== WeChat share: a 1000x800 image with a title to the timeline");
        SocialWeixin social = new SocialWeixin(activity);
        social.configDeveloperInfo(info("appid", "wxdemo"));
        idle();
        // The share scales the image down before sending; a 1000x800 image reaches WeChat as
        // 480x384.
        social.share(info("imgPath", Device.image(1000, 800), "title", "My score",
                "isTimeline", "true"));
        idle();

        System.out.println("== Pay dialog: confirm, refresh, cancel");
        // Its own thread for the handler, so results arrive apart from the main looper the dialog
        // runs on.
        HandlerThread game = new HandlerThread("game");
        game.start();
        BlockingQueue<Integer> handled = new LinkedBlockingQueue<>();
        PayDialog pay = new PayDialog(activity, new Handler(game.getLooper(), message -> {
            System.out.println("pay dialog message " + message.what + ", code "
                    + ((PayCallback) message.obj).getCode());
            // add returns true, which tells the Handler the message was handled.
            return handled.add(message.what);
        }));
        pay.show();
        // Confirm starts the order on another thread; take() waits for its message 3.
        pay.findViewById(3).performClick();
        handled.take();
        // ConfirmThread has set the status back to 0, so refresh re-enables confirm and the next
        // line prints true.
        pay.findViewById(4).performClick();
        System.out.println("refreshed: confirm enabled " + pay.findViewById(3).isEnabled());
        // Cancel closes the dialog and sends message 5; take() waits for it, and would wait
        // forever if it never came.
        pay.findViewById(5).performClick();
        handled.take();
    }
}
