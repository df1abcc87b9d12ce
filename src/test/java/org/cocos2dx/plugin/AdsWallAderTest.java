/*
 * Checks the offer-wall plugin through the AdsWrapper log. Configuration reports points 0, showing
 * the wall reports code 0, and closing it reports code 2 and the points earned. spendPoints hands
 * every point over and reports 0, and an offline show reports code 6.
 */
package org.cocos2dx.plugin;

import static example.Device.idle;
import static example.Device.info;
import static example.Device.log;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;

import example.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsWallAderTest {
    private final Activity activity = Device.activity();
    private final AdsWallAder wall = new AdsWallAder(activity);

    @Test
    public void showsWallCreditsOfferAndSpendsPoints() {
        wall.configDeveloperInfo(info("publishid", "p1", "wallid", "w1", "log", "true"));
        idle();
        wall.showAds(1, 0, 0);
        idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        // One offer click earns 100 points; they appear in the log only after the dismiss.
        shown.findViewById(android.R.id.button1).performClick();
        shown.dismiss();
        idle();
        // A second show with no further offer; the following spend reports 0 because all 100
        // points are handed over.
        wall.showAds(1, 0, 0);
        idle();
        wall.spendPoints(100);
        idle();
        assertEquals("AdsWallAder points 0\nAdsWallAder 0 Ads request received success!\n"
                + "AdsWallAder 2 Full screen ads view dismissed!\nAdsWallAder points 100\n"
                + "AdsWallAder 0 Ads request received success!\nAdsWallAder points 0",
                log("AdsWrapper"));
    }

    @Test
    public void spendsNothingBeforeTheWallAndFailsWithoutNetwork() {
        // No wallid is given here, and configuration still runs.
        wall.configDeveloperInfo(info("publishid", "p1"));
        idle();
        // Spending before any wall is shown adds no line, as the single expected log line proves.
        wall.spendPoints(100);
        Device.online(activity, false);
        wall.showAds(1, 0, 0);
        idle();
        assertEquals("AdsWallAder 6 No network, no wall", log("AdsWrapper"));
        assertEquals("0.2.0", wall.getPluginVersion());
        assertEquals("1.0-standin", wall.getSDKVersion());
    }
}
