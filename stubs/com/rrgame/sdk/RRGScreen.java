// Stand-in for the full-screen ad service's SDK: a plain dialog with a line of text is the ad.
package com.rrgame.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

public class RRGScreen {
    private final Activity mActivity;
    private RRGScreenListener mListener;
    private boolean mReady = false;

    public RRGScreen(Activity activity, String publishId, boolean debug, boolean unused) {
        mActivity = activity;
    }

    public void setAdListener(RRGScreenListener listener) {
        mListener = listener;
    }

    public void setZoomType(int zoomType) {
    }

    public void load() {
        NetworkInfo net = ((ConnectivityManager) mActivity
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        mReady = net != null && net.isAvailable();
        if (mReady) {
            mListener.onScreenReady();
        } else {
            mListener.onScreenFailed(1, "No network, no ad");
        }
    }

    public boolean isReady() {
        return mReady;
    }

    public void show(Activity activity) {
        TextView text = new TextView(activity);
        text.setText("A full-screen ad");
        Dialog ad = new Dialog(activity);
        ad.setContentView(text);
        ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mListener.onScreenDismiss();
            }
        });
        mReady = false;
        ad.show();
        mListener.onScreenPresent();
    }

    public String getSDKVersion() {
        return "1.0-standin";
    }
}
