/*
 * Adapts an offer-wall SDK to the plugin ads interface. configDeveloperInfo stores the ids and
 * initializes RGManager on the main thread. showAds with type 1 then takes the RGManager
 * singleton, registers a listener once and shows the wall. The listener chains calls: a successful
 * load triggers a points query, a spend triggers another query, and a successful query's score
 * reaches AdsWrapper.onPlayerGetPoints. spendPoints does nothing until the wall has been shown
 * once, because mWall is set only in showWall.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.rrgame.RGDevMode;
import com.rrgame.RGListener;
import com.rrgame.RGManager;

import java.util.Hashtable;

public class AdsWallAder implements InterfaceAds {
    private static final String LOG_TAG = "AdsWallAder";
    private static Activity mContext = null;
    private static boolean bDebug = false;
    private static AdsWallAder mAdapter = null;
    private static boolean bLog = false;
    
    private RGManager mWall = null;

    private String mPublishID = "YOUR_PUBLISH_ID";
    private String mWallID = "";
    
    /**
     * Each construction replaces the static activity and adapter, so listener callbacks report for
     * the last constructed instance.
     */
    public AdsWallAder(Context context) {
    	Log.i(LOG_TAG,"AdsWallAder");
        mContext = (Activity) context;
        mAdapter = this;
    }

    protected static void LogE(String msg, Exception e) {
        Log.e(LOG_TAG, msg, e);
        e.printStackTrace();
    }

    protected static void LogD(String msg) {
        if (bLog) {
            Log.i(LOG_TAG, msg);
        }
    }



	@Override
	public void setDebugMode(boolean debug) {
		bDebug = debug;
	}

	@Override
	public String getSDKVersion() {
		// Asks the SDK singleton directly, so it does not depend on showAds having run.
		return RGManager.getInstance().getSDKVersion();
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> devInfo) {
	      try{
	        	// A key overrides its default only when present and non-empty; any non-empty log
	        	// value enables logging.
	        	if ( null != devInfo.get("publishid") && !"".equals(devInfo.get("publishid")) ) {
	        		mPublishID = devInfo.get("publishid");
	        	}
	        	if ( null != devInfo.get("wallid") && !"".equals(devInfo.get("wallid")) ) {
	        		mWallID = devInfo.get("wallid");
	        	}
	        	if ( null != devInfo.get("log") && !"".equals(devInfo.get("log")) ) {
	        		bLog = true;
	        	}
	            LogD("init AppInfo : " + mPublishID + ", useid: " + mWallID);
	            // Initialization is posted to the main thread and runs after this method returns.
	            // bDebug is read when the posted task runs, so a setDebugMode call made before
	            // configDeveloperInfo reaches it.
	            PluginWrapper.runOnMainThread(new Runnable() {
	                @Override
	                public void run() {
	                    RGManager.init(mContext, mPublishID, bDebug, false);
	                }
	            });           
	        }
	        catch(Exception e){
	            LogE("initAppInfo, The format of appInfo is wrong", e);
	        }
	}

	@Override
	public void showAds(int adsType, int sizeEnum, int pos) {
    	LogD("showAdsWall");
        switch (adsType) {		
			case 1:
	            showWall();
				break;
			default:
				break;
		}		
	}

	@Override
	public void spendPoints(int points) {
    	// The points argument is not used here. The spend request is posted to the main thread,
    	// and its outcome comes back through RGSpendCallback, which queries the balance again.
    	if (mWall != null) {
            PluginWrapper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                	// 消费回调
                	mWall.spend();
                }
            });
    	}
		
	}

	@Override
	public void hideAds(int adsType) {
        switch (adsType) {
            default:
                break;
        }
		
	}
	

	private void showWall() {
        PluginWrapper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
            	// The listener is registered only on the first show; later calls reuse the stored
            	// manager and just show again.
            	if (mWall == null) {
            		if (RGDevMode.TEST_MODE) {
            			LogD("TEST_MODE");
            		}
            		mWall = RGManager.getInstance();
            		mWall.setListener(new RGListener() {

						@Override
						public void RGLoadFailedCallback(int errorCode, String errorMsg) {
                            LogD("failed to receive ad : " + errorCode + " , " + errorMsg);
                            AdsWrapper.onAdsResult(mAdapter, 6, errorMsg);
						}

						@Override
						public void RGLoadSuccessCallback() {
                            LogD("收到积分墙***************************************************");
		                	//查询回调
		                	mWall.query();
                            AdsWrapper.onAdsResult(mAdapter, 0, "Ads request received success!");
						}

						@Override
						public void RGCloseActionCallback() {
                            LogD("收到关闭事件***************************************************");
                            AdsWrapper.onAdsResult(mAdapter, 2, "Full screen ads view dismissed!");
						}

						@Override
						public void RGQueryCallback(boolean status, long score, String message) {
							// A successful query reports the score cast to int, so a balance above
							// Integer.MAX_VALUE wraps. A failed query is reported with code 6 and
							// the SDK's message.
							if (status) {
								AdsWrapper.onPlayerGetPoints(mAdapter, (int) score);
							} else {
	                            LogD("failed to receive ad : 6 , " + message);
	                            AdsWrapper.onAdsResult(mAdapter, 6, message);
							}
						}

						@Override
						public void RGSpendCallback(boolean status, String message) {
							// The spend status is ignored; a fresh query follows either way, so
							// the reported points reflect whatever the spend did.
							LogD("收到消费积分事件*****************************************************" + message);
		                	//查询回调
	                		mWall.query();
						}
            			
            		});
            	}
                mWall.showAfterConfig();
            }
        });
	}

	@Override
	public String getPluginVersion() {
		return "0.2.0";
	}
}
