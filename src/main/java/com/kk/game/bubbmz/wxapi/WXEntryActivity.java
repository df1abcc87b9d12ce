/*
 * Keeps one WeChat API object in a static field, null until the social plugin's configuration has
 * run on the main thread.
 */
package com.kk.game.bubbmz.wxapi;

import android.app.Activity;

import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * WeChat's entry into the app; SocialWeixin hands it the API it created.
 */
public class WXEntryActivity extends Activity {
    public static IWXAPI mIwxapi = null;
}
