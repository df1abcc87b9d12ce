/*
 * Adapts a full-screen ad SDK to the plugin ads interface. configDeveloperInfo stores the publish
 * id and the logging flag. showAds with type 1 creates or reuses one RRGScreen on the main thread,
 * and the inner listener turns screen events into AdsWrapper results. The activity and the last
 * constructed adapter are static, so listener callbacks report against the newest instance. bDebug
 * is read only when the screen is created, so setDebugMode must come before the first show.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.rrgame.sdk.RRGScreen;
import com.rrgame.sdk.RRGScreenListener;

import java.util.Hashtable;

public class AdsAder implements InterfaceAds {
    private static final String LOG_TAG = "AdsAder";
    private static Activity mContext = null;
    private static boolean bDebug = false;
    private static boolean bLog = false;
    private static AdsAder mAdapter = null;
    private RRGScreen mScreen = null;
    private String mPublishID = "YOUR_PUBLISH_ID";
    private String mAdID = "";

    /**
     * Each event is forwarded to AdsWrapper with the code matching its message. On dismissal it
     * starts loading the next ad, so a later show can find it ready.
     */
    private class Listener implements RRGScreenListener {
		public void onScreenDismiss() {
			LogD("onInterstitialAdDismiss");
			AdsWrapper.onAdsResult(mAdapter, 2, "Full screen ads view dismissed!");
			mScreen.load();
		}

		public void onScreenFailed(int errorCode, String errorMsg) {
			LogD("failed to receive ad : 6 , " + errorMsg);
			AdsWrapper.onAdsResult(mAdapter, 6, errorMsg);
		}

		public void onScreenLeaveApplication() {
 
		}

		public void onScreenPresent() {
			AdsWrapper.onAdsResult(mAdapter, 1, "Full screen ads view shown!");
		}

		public void onScreenReady() {
			AdsWrapper.onAdsResult(mAdapter, 0, "Ads request received success!");
		}
    }

    
    public AdsAder(Context context) {
        Log.i(LOG_TAG,"AdsAder........");
        mContext = (Activity) context;

        mAdapter = this;
    }

    protected static void LogE(String msg, Exception e) {
        Log.e(LOG_TAG, msg, e);
        e.printStackTrace();
    }

    protected static void LogD(String msg) {
    	if (true == bLog) {
    		Log.d(LOG_TAG, msg);
    	}
    }

    @Override
	public void setDebugMode(boolean debug) {
		bDebug = debug;
		
	}

	@Override
	public String getSDKVersion() {
		
		// Until the first showAds creates the screen, this returns 0.0.0.
		if(mScreen != null){
			return mScreen.getSDKVersion();
		}
		else{
			return "0.0.0";
		}
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> devInfo) {
    	LogD("configDeveloperInfo");
        try{
        	// A key overrides its stored value only when present and non-empty. Any non-empty log
        	// value, even "false", turns logging on, and nothing here turns it off.
        	if ( null != devInfo.get("publishid") && !"".equals(devInfo.get("publishid")) ) {
        		mPublishID = devInfo.get("publishid");
        	}
        	if ( null != devInfo.get("screenid") && !"".equals(devInfo.get("screenid")) ) {
        		mAdID = devInfo.get("screenid");
        	}
        	if ( null != devInfo.get("log") && !"".equals(devInfo.get("log")) ) {
        		bLog = true;
        	}
            LogD("init AppInfo : " + mPublishID + ",adid :" + mAdID);
        }
        catch(Exception e){
            LogE("initAppInfo, The format of appInfo is wrong", e);
        }		
	}

	@Override
	public void showAds(int adsType, int sizeEnum, int pos) {
    	LogD("showAds");
        // Only type 1 does anything; sizeEnum and pos are ignored.
        switch (adsType) {		
			case 1:
				showScreenAd();
				break;
			default:
				break;
		}		
	}

	@Override
	public void hideAds(int adsType) {
	}
	
	 
	
	private void showScreenAd() {
        PluginWrapper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
            	// The first call only creates and loads the screen without showing it. A later
            	// call shows it if it is ready and reloads otherwise, so the ad appears on a call
            	// made after loading finishes.
            	if(mScreen != null){
            		if(mScreen.isReady()){
            			mScreen.show(mContext);
            		}
            		else{
            			mScreen.load();
            		}
            	}else{
            		mScreen = new RRGScreen(mContext, mPublishID, bDebug, false);
            		mScreen.setAdListener(new Listener());
                	mScreen.setZoomType(0);
                	mScreen.load();
            	}
            }
        });
	}

	@Override
	public void spendPoints(int points) {
		
	}

	@Override
	public String getPluginVersion() {
    	if(mScreen != null){
    		return mScreen.getSDKVersion();
    	}
    	else{
    		return "0.0.0";
    	}
		
	}
}
