/*
 * Holds the timestamp pattern that CommonUtils.getTimeChange parses with, and formats the current
 * time in that same pattern.
 */
package com.dravevel.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getNowTimeString() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }
}
