// Stand-in for the cocos2d-x plugin-x host: the game's side that receives share results; it logs them.
package org.cocos2dx.plugin;

import android.util.Log;

public class SocialWrapper {
    /**
     * Unlike plugin-x, which hands the result to native game code, this only logs it.
     */
    public static void onShareResult(InterfaceSocial adapter, int code, String msg) {
        Log.i("SocialWrapper", adapter.getClass().getSimpleName() + " " + code + " " + msg);
    }
}
