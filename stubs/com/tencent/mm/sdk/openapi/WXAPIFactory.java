// Stand-in for WeChat on the device: installed, supporting the API, and logging under the tag
// "WeChat" each request it receives or refuses.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

public class WXAPIFactory {
    /**
     * checkSignature and the appId given here are ignored in this stub; WeChat's SDK uses
     * checkSignature to decide whether to verify the WeChat app's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String mAppId = null;

            @Override
            public boolean registerApp(String id) {
                mAppId = id;
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return true;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                byte[] thumb = req.message.thumbData;
                if (mAppId == null || thumb.length >= 32 * 1024) {
                    Log.w("WeChat", "refused " + req.transaction + " of app " + mAppId);
                    return false;
                }
                byte[] image = req.message.mediaObject.imageData;
                BitmapFactory.Options size = new BitmapFactory.Options();
                size.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(image, 0, image.length, size);
                Log.i("WeChat", "scene " + req.scene + " " + req.transaction + " \""
                        + req.message.description + "\" thumb " + thumb.length + " bytes image "
                        + size.outWidth + "x" + size.outHeight);
                return true;
            }
        };
    }
}
