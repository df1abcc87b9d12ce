/*
 * Routes clicks on a payment dialog's buttons by view id. Id 3 confirms on a background thread, id
 * 4 refreshes, and id 5 cancels and posts the result back through the dialog's handler.
 */
package mm.purchasesdk.c;

import android.os.Message;
import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final PayDialog dialog;

    ButtonClickListener(PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 3:
                // A confirm click while canConfirm is false is ignored. Otherwise startConfirm
                // runs before the ConfirmThread is started.
                if (this.dialog.canConfirm()) {
                    this.dialog.startConfirm();
                    new ConfirmThread(this).start();
                    this.dialog.onConfirmClicked(v);
                    return;
                }
                return;
            case 4:
                if (this.dialog.canRefresh()) {
                    this.dialog.refresh();
                    return;
                }
                return;
            case 5:
                // Cancel resets the shared status to 0 and dismisses the dialog. It then fills the
                // callback with code 222 and no data and sends it as message 5 to the dialog's
                // handler.
                PayState.status = 0;
                this.dialog.dismiss();
                this.dialog.callback.setCode(222);
                this.dialog.callback.setData(null);
                Message dialogCancel = this.dialog.handler.obtainMessage();
                dialogCancel.what = 5;
                dialogCancel.obj = this.dialog.callback;
                dialogCancel.sendToTarget();
                return;
            default:
                return;
        }
    }
}
