// Stand-in for the full-screen ad service's SDK: the callbacks of an ad screen.
package com.rrgame.sdk;

public interface RRGScreenListener {
    void onScreenReady();

    void onScreenFailed(int errorCode, String errorMsg);

    void onScreenPresent();

    void onScreenDismiss();

    void onScreenLeaveApplication();
}
