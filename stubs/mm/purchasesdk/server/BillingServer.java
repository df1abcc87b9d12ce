// Stand-in for the billing server that takes the pay dialog's orders: it always answers unpaid.
package mm.purchasesdk.server;

public class BillingServer {
    public static final int NOT_PAID = 401;

    /** Orders the payment and returns the server's answer code. */
    public static int order() {
        return NOT_PAID;
    }
}
