/*
 * Checks the WeChat share plugin against two logs: WeChat's, one line per request sent, and
 * SocialWrapper's, one line per failure with code 1. A 1000x800 image arrives as 480x384 with a
 * small thumbnail. isTimeline "TRUE" chooses scene 1, which shows the value is read without regard
 * to case, and a missing isTimeline chooses scene 0.
 */
package org.cocos2dx.plugin;

import static example.Device.idle;
import static example.Device.info;
import static example.Device.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kk.game.bubbmz.wxapi.WXEntryActivity;

import example.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class SocialWeixinTest {
    private final Activity activity = Device.activity();
    private final SocialWeixin social = new SocialWeixin(activity);

    @Test
    public void sharesScaledImageToTimelineOrSession() throws Exception {
        social.configDeveloperInfo(info("appid", "wx1"));
        idle();
        // Configuration puts the same API object into the static field of WXEntryActivity.
        assertSame(social.mIwxapi, WXEntryActivity.mIwxapi);
        String path = Device.image(1000, 800);
        social.share(info("imgPath", path, "title", "Hi", "isTimeline", "TRUE"));
        idle();
        social.share(info("imgPath", path, "title", "Hi"));
        idle();
        // The transaction is "img" plus digits, and the quoted text is the title; any thumbnail
        // size is accepted.
        String sent = " img\\d+ \"Hi\" thumb \\d+ bytes image 480x384";
        assertTrue(log("WeChat"), log("WeChat").matches("scene 1" + sent + "\nscene 0" + sent));
        assertEquals("", log("SocialWrapper"));
    }

    @Test
    public void reportsShareBeforeRegistrationWithoutNetworkAndWithoutImage() {
        social.configDeveloperInfo(info("appid", "wx1"));
        // The share runs before idle(), so registration has not happened yet and the share reports
        // "Initialize failed!".
        social.share(info());
        idle();
        // By default Robolectric decodes a missing file into a placeholder bitmap; turning that
        // off makes decoding return null, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as a device: no file, no bitmap
        social.share(info("imgPath", "/missing.png"));
        idle();
        Device.online(activity, false);
        // No idle() follows, so the network check runs within share itself.
        social.share(info());
        assertEquals("SocialWeixin 1 Initialize failed!\nSocialWeixin 1 Image decode failed!\n"
                + "SocialWeixin 1 Network error!", log("SocialWrapper"));
        assertEquals("", log("WeChat"));
    }
}
