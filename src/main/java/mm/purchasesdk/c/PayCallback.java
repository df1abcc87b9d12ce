/*
 * A mutable pair of a result code and optional data, filled just before a message is sent.
 */
package mm.purchasesdk.c;

/**
 * A result of the pay dialog, sent as a message's obj to the dialog's handler.
 */
public class PayCallback {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
