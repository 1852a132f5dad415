/*
 * Reads strings from the default SharedPreferences through SmartApplication.getInstance(), so it
 * works only after Application.onCreate has run.
 */
package com.dravevel.util;

import android.preference.PreferenceManager;

import com.dravevel.activity.SmartApplication;

public class SPUtil {
    /**
     * 默认 SharedPreferences 中的字符串，没有时为 ""
     */
    public static String getString(String key) {
        return PreferenceManager.getDefaultSharedPreferences(SmartApplication.getInstance()).getString(key, "");
    }
}
