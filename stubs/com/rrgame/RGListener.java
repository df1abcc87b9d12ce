// Stand-in for the offer-wall service's SDK: the callbacks of the wall.
package com.rrgame;

public interface RGListener {
    void RGLoadFailedCallback(int errorCode, String errorMsg);

    void RGLoadSuccessCallback();

    void RGCloseActionCallback();

    void RGQueryCallback(boolean status, long score, String message);

    void RGSpendCallback(boolean status, String message);
}
