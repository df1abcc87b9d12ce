/*
 * Converts a bitmap to PNG bytes in memory and, when asked, frees the bitmap's pixels afterwards.
 */
package com.kk.game;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {
    /**
     * Compresses the bitmap losslessly (PNG), recycling it afterwards when needRecycle is true.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling comes after compress has written every byte to the stream, so the returned
            // array stays valid, but the caller must not draw or compress bmp again.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
