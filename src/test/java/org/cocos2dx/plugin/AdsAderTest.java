/*
 * Checks the full-screen ad plugin's sequence through the lines the AdsWrapper stub logs. showAds
 * with type 2 logs nothing. With type 1, the first call loads and the second shows. Dismissing the
 * ad reloads it, and an offline device reports code 6 with the ad service's message.
 */
package org.cocos2dx.plugin;

import static example.Device.idle;
import static example.Device.info;
import static example.Device.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import example.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsAderTest {
    private final Activity activity = Device.activity();
    private final AdsAder ads = new AdsAder(activity);

    @Test
    public void loadsThenShowsThenReloadsWhenClosed() {
        ads.configDeveloperInfo(info("publishid", "p1", "screenid", "s1", "log", "true"));
        ads.showAds(2, 0, 0);
        idle();
        // showAds(2, ...) leaves the log empty: nothing is loaded or shown for that type.
        assertEquals("", log("AdsWrapper"));
        assertEquals("0.0.0", ads.getSDKVersion());
        ads.showAds(1, 0, 0);
        idle();
        // The ad is ready after the first call, so this one shows it.
        ads.showAds(1, 0, 0);
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The expected log ends with a second code 0, the reload that dismissing starts.
        ad.dismiss();
        idle();
        assertEquals("AdsAder 0 Ads request received success!\nAdsAder 1 Full screen ads view shown!\n"
                + "AdsAder 2 Full screen ads view dismissed!\nAdsAder 0 Ads request received success!",
                log("AdsWrapper"));
        assertEquals("1.0-standin", ads.getPluginVersion());
    }

    @Test
    public void reportsFailureWithoutNetwork() {
        // Going offline before the first show makes the load fail.
        Device.online(activity, false);
        ads.showAds(1, 0, 0);
        idle();
        assertEquals("AdsAder 6 No network, no ad", log("AdsWrapper"));
    }
}
