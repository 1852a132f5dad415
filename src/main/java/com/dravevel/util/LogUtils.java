/*
 * Writes error-level log lines under the single tag "plgz", which the screen test counts.
 */
package com.dravevel.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "plgz";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
