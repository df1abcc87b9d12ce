/*
 * Tests the pay dialog's button listener through real clicks. Each message reaching the handler
 * thread becomes "what code data" in a queue, so assertions wait for it with a timeout.
 * PayState.status is static and outlives a test, so open() resets it, and each test then sets it
 * to choose the branch it checks.
 */
package mm.purchasesdk.c;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import example.Device;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ButtonClickListenerTest {
    /**
     * Filled on the handler thread and read on the test thread, so it must be a blocking,
     * thread-safe queue.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private PayDialog dialog;
    private View confirm;

    @Before
    public void open() {
        HandlerThread game = new HandlerThread("game");
        game.start();
        dialog = new PayDialog(Device.activity(), new Handler(game.getLooper(), message -> received
                .add(message.what + " " + ((PayCallback) message.obj).getCode() + " "
                        + ((PayCallback) message.obj).getData())));
        dialog.show();
        confirm = dialog.findViewById(3);
        // Clears whatever value an earlier test left in the static status.
        PayState.status = 0;
    }

    @Test
    public void confirmOrdersOnceAndReportsUnpaid() throws Exception {
        // Status 1 means a payment is under way: the click must leave confirm enabled and start no
        // order.
        PayState.status = 1;
        confirm.performClick();
        assertTrue(confirm.isEnabled());
        PayState.status = 0;
        confirm.performClick();
        assertFalse(confirm.isEnabled());
        // BillingServer answers 401 and no data is set, and ConfirmThread puts the status back to
        // 0.
        assertEquals("3 401 null", received.poll(5, SECONDS));
        assertEquals(0, PayState.status);
        // Nothing more within a second shows that one click ordered only once.
        assertNull(received.poll(1, SECONDS));
    }

    @Test
    public void refreshEnablesConfirmOnlyWhenNoPaymentRuns() throws Exception {
        confirm.performClick();
        // Waiting for the message makes sure ConfirmThread has reset the status before the test
        // sets it to 1.
        received.poll(5, SECONDS);
        PayState.status = 1;
        // Refresh is ignored while a payment runs, so confirm stays disabled.
        dialog.findViewById(4).performClick();
        assertFalse(confirm.isEnabled());
        PayState.status = 0;
        dialog.findViewById(4).performClick();
        assertTrue(confirm.isEnabled());
    }

    @Test
    public void cancelClosesAndReportsCode222() throws Exception {
        PayState.status = 1;
        // Cancel works even with a payment under way: it clears the status, closes the dialog and
        // reports code 222.
        dialog.findViewById(5).performClick();
        assertEquals(0, PayState.status);
        assertFalse(dialog.isShowing());
        assertEquals("5 222 null", received.poll(5, SECONDS));
    }
}
