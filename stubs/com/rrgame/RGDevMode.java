// Stand-in for the offer-wall service's SDK: its test-mode flag, set by RGManager.init.
package com.rrgame;

public class RGDevMode {
    public static boolean TEST_MODE = false;
}
