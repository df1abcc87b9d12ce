/*
 * A static flag shared by every pay dialog in the process: startConfirm sets it to 1, and
 * ConfirmThread or cancel sets it back to 0.
 */
package mm.purchasesdk.c;

/**
 * The state of the payment; 0 means no payment is under way.
 */
class PayState {
    public static int status = 0;
}
