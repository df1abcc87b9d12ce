/*
 * Shares a local image to Weixin as a chat or timeline message. configDeveloperInfo creates the
 * API object once, hands it to WXEntryActivity, and registers the app id on the main thread,
 * setting isInitialized there. share checks the network and that flag before posting shareToWeixin
 * to the main thread, and failures found on the way go to shareResult with code 1. Because
 * registration is posted, a share made right after configuration can still fail with "Initialize
 * failed!".
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.kk.game.Util;
import com.kk.game.bubbmz.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import java.util.Hashtable;

public class SocialWeixin implements InterfaceSocial {
	private static final String LOG_TAG = "SocialWeixin";
	private static Activity mContext = null;
	/**
	 * Holds the last constructed instance; the share task and shareResult both use it rather than
	 * the object that was called.
	 */
	public static SocialWeixin mSocialAdapter = null;
	protected static boolean bDebug = false;

	private boolean isInitialized = false;

	private Hashtable<String, String> mShareInfo = null;
	public IWXAPI mIwxapi = null;
	public static String mAppid = "";

	public SocialWeixin(Context context) {
		mContext = (Activity) context;
		mSocialAdapter = this;
	}

	public static void LogE(String msg, Exception e) {
		Log.e(LOG_TAG, msg, e);
		if (e != null) {
			e.printStackTrace();
		}
	}

	public static void LogD(String msg) {
		if (bDebug) {
			Log.d(LOG_TAG, msg);
		}
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
		LogD("configDeveloperInfo invoked " + cpInfo.toString());
		// A later call updates mAppid but keeps the first API object, since creation happens only
		// while mIwxapi is null.
		mAppid = cpInfo.get("appid");
		if (mIwxapi == null) {
			LogD("**********************");
			mIwxapi = WXAPIFactory.createWXAPI(mContext, mAppid, true);
			WXEntryActivity.mIwxapi = mIwxapi;
			PluginWrapper.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					mIwxapi.registerApp(mAppid);
					isInitialized = true;
					LogD("configDeveloperInfo invoked "
							+ "**********************");
				}
			});
		}

	}

	@Override
	public void setDebugMode(boolean debug) {
		bDebug = debug;

	}

	@Override
	public void share(Hashtable<String, String> info) {
		LogD("share invoked " + info.toString());
		// Stored in a field so the posted task can read it; a second share before that task runs
		// replaces it.
		mShareInfo = info;
		if (!networkReachable()) {
			shareResult(1, "Network error!");
			return;
		}
		if (!isInitialized) {
			shareResult(1, "Initialize failed!");
			return;
		}
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				mSocialAdapter.shareToWeixin(mShareInfo);
			}
		});

	}

	@Override
	public String getSDKVersion() {
		return "Unknown version";
	}

	protected boolean isAppInstalled() {
		boolean ret = false;
		if (mIwxapi != null)
			ret = mIwxapi.isWXAppInstalled();
		Log.d(LOG_TAG, "isAppInstalled =" + String.valueOf(ret));
		return ret;
	}

	protected boolean isAppSupportAPI() {
		boolean ret = false;
		if (mIwxapi != null)
			ret = mIwxapi.isWXAppSupportAPI();
		Log.d(LOG_TAG, "isAppSupportAPI =" + String.valueOf(ret));
		return ret;
	}

	/**
	 * Returns false when there is no active network, when it is unavailable, or when the check
	 * throws.
	 */
	private boolean networkReachable() {
		boolean bRet = false;
		try {
			ConnectivityManager conn = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = conn.getActiveNetworkInfo();

			if (netInfo == null) {
				bRet = false;
			} else {
				bRet = netInfo.isAvailable();
			}
		} catch (Exception e) {
			LogE("Fail to check network status", e);
		}
		LogD("NetWork reachable : " + bRet);
		return bRet;
	}

	public void shareToWeixin(Hashtable<String, String> info) {
		String imagePath = info.get("imgPath");
		String strisTimeline = info.get("isTimeline");
		String title = info.get("title");
		boolean isTimeline = false;
		// Any casing of "true" selects the timeline scene; a missing or other value sends to a
		// chat session.
		if ("true".equalsIgnoreCase(strisTimeline)) {
			isTimeline = true;
		}

		Bitmap bmp = BitmapFactory.decodeFile(imagePath);
		if (null != bmp) {
			int width = bmp.getWidth();
			int height = bmp.getHeight();
			// Images wider than 500 pixels are scaled to 480 wide, keeping the aspect ratio:
			// 1000x600 becomes 480x600*480/1000, that is 480x288.
			if (width > 500) {
				bmp = Bitmap.createScaledBitmap(bmp, 480, height * 480 / width,
						true);
				width = bmp.getWidth();
				height = bmp.getHeight();
			}
			LogD("=====windows width=" + String.valueOf(width) + ",height="
					+ String.valueOf(height));

			// shrink the thumbnail until it fits below 32 KB
			byte[] bmpBytes = null;
			Bitmap thumbImg = null;
			// Divisors start at 4 and grow by one, so a 480x288 image first tries a 120x72
			// thumbnail. If no divisor up to 99 gets under the limit, the bytes from divisor 99
			// are kept.
			for (int d = 4; d < 100; d++) {
				thumbImg = Bitmap.createScaledBitmap(bmp, width / d, height / d,
						true);
				bmpBytes = Util.bmpToByteArray(thumbImg, true);
				if (bmpBytes.length < 32 * 1024) {
					break;
				}
			}

			// The message carries the full scaled image, with the compressed bytes as its
			// thumbnail.
			WXImageObject imgObj = new WXImageObject(bmp);
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;

			msg.thumbData = bmpBytes;
			LogD("=====msg.thumbData length"
					+ String.valueOf(msg.thumbData.length));

			// An empty or missing title leaves the description unset.
			if ((null != title) && (title.length() > 0))
				msg.description = title;

			bmp.recycle();

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// Tags the request with "img" followed by the current time in milliseconds.
			req.transaction = buildTransaction("img");
			req.message = msg;
			req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline
					: SendMessageToWX.Req.WXSceneSession;
			mIwxapi.sendReq(req);
		} else {
			// An image that cannot be decoded sends nothing and reports code 1.
			LogE("decodeFile fail path=" + imagePath, null);
			shareResult(1, "Image decode failed!");
		}

	}

	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	/**
	 * Reports to SocialWrapper against the last constructed instance, which is not necessarily the
	 * caller.
	 */
	public static void shareResult(int ret, String msg) {
		SocialWrapper.onShareResult(mSocialAdapter, ret, msg);
		LogD("SocialWeiwin result : " + ret + " msg : " + msg);
	}

	@Override
	public String getPluginVersion() {
		return "0.2.0";
	}
}
