/*
 * Runs the order call off the UI thread, then writes the answer into the dialog's callback and
 * posts it to the dialog's handler.
 */
package mm.purchasesdk.c;

import android.os.Message;

import mm.purchasesdk.server.BillingServer;

/**
 * Orders the payment from the billing server and sends its answer to the dialog's handler as
 * message 3.
 */
class ConfirmThread extends Thread {
    final ButtonClickListener listener;

    ConfirmThread(ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        PayDialog dialog = this.listener.dialog;
        dialog.callback.setCode(BillingServer.order());
        dialog.callback.setData(null);
        // Setting the status back to 0 lets canConfirm and canRefresh pass again, which is what
        // re-enables confirm on refresh.
        PayState.status = 0;
        Message result = dialog.handler.obtainMessage();
        result.what = 3;
        // obj is the dialog's one callback instance, so every message carries the same object, and
        // a later result overwrites its fields.
        result.obj = dialog.callback;
        result.sendToTarget();
    }
}
