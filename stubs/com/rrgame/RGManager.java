// Stand-in for the offer-wall service's SDK: a plain dialog with one offer button is the wall,
// and the player's points are kept here.
package com.rrgame;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;

public class RGManager {
    static final int OFFER_POINTS = 100;
    private static final RGManager sInstance = new RGManager();
    private Context mContext;
    private RGListener mListener;
    private long mPoints = 0;

    public static void init(Context context, String publishId, boolean debug, boolean unused) {
        sInstance.mContext = context;
        RGDevMode.TEST_MODE = debug;
    }

    public static RGManager getInstance() {
        return sInstance;
    }

    public String getSDKVersion() {
        return "1.0-standin";
    }

    public void setListener(RGListener listener) {
        mListener = listener;
    }

    public void showAfterConfig() {
        NetworkInfo net = ((ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (net == null || !net.isAvailable()) {
            mListener.RGLoadFailedCallback(1, "No network, no wall");
            return;
        }
        Button offer = new Button(mContext);
        offer.setId(android.R.id.button1);
        offer.setText("Offer");
        offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPoints += OFFER_POINTS;
            }
        });
        Dialog wall = new Dialog(mContext);
        wall.setContentView(offer);
        wall.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mListener.RGCloseActionCallback();
            }
        });
        wall.show();
        mListener.RGLoadSuccessCallback();
    }

    public void query() {
        mListener.RGQueryCallback(true, mPoints, "Points queried");
    }

    public void spend() {
        mPoints = 0;
        mListener.RGSpendCallback(true, "All points handed to the game");
    }
}
