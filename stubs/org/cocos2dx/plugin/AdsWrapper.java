// Stand-in for the cocos2d-x plugin-x host: the game's side that receives ads results; it logs them.
package org.cocos2dx.plugin;

import android.util.Log;

public class AdsWrapper {
    /**
     * Unlike plugin-x, which hands the result to native game code, this only logs it.
     */
    public static void onAdsResult(InterfaceAds adapter, int code, String msg) {
        Log.i("AdsWrapper", adapter.getClass().getSimpleName() + " " + code + " " + msg);
    }

    public static void onPlayerGetPoints(InterfaceAds adapter, int points) {
        Log.i("AdsWrapper", adapter.getClass().getSimpleName() + " points " + points);
    }
}
