/*
 * Lays out three buttons in a row, all routed to one ButtonClickListener, and offers that listener
 * hooks over the process-wide PayState.status: canConfirm and canRefresh pass only at 0, and
 * startConfirm sets it to 1. Results reach the game as messages on the given handler, which may
 * run on another thread, so the listener and ConfirmThread share the one callback field.
 */
package mm.purchasesdk.c;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The pay dialog: confirm (id 3), refresh (id 4) and cancel (id 5). Its results go to the handler
 * as messages whose obj is the callback.
 */
public class PayDialog extends Dialog {
    final Handler handler;
    /**
     * Created once per dialog and reused for every message this dialog sends.
     */
    final PayCallback callback = new PayCallback();

    public PayDialog(Context context, Handler handler) {
        super(context);
        this.handler = handler;
        LinearLayout layout = new LinearLayout(context);
        ButtonClickListener listener = new ButtonClickListener(this);
        String[] words = {"Confirm", "Refresh", "Cancel"};
        for (int i = 0; i < words.length; i++) {
            Button button = new Button(context);
            // Ids follow the order of words: Confirm 3, Refresh 4, Cancel 5. refresh() and the
            // tests find the buttons by these numbers.
            button.setId(3 + i);
            button.setText(words[i]);
            button.setOnClickListener(listener);
            layout.addView(button);
        }
        setContentView(layout);
    }

    boolean canConfirm() {
        return PayState.status == 0;
    }

    boolean canRefresh() {
        return PayState.status == 0;
    }

    void startConfirm() {
        PayState.status = 1;
    }

    /** The confirm button stays disabled until refresh. */
    void onConfirmClicked(View v) {
        v.setEnabled(false);
    }

    void refresh() {
        // Works once setContentView has run in the constructor; id 3 is always the Confirm button
        // because of the numbering above.
        findViewById(3).setEnabled(true);
    }
}
