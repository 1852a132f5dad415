/*
 * True for any non-null object except an empty CharSequence; " " counts as not empty.
 */
package com.dravevel.util;

public class EmptyUtils {
    /**
     * 不为 null，字符串也不为空
     */
    public static boolean isNotEmpty(Object obj) {
        return obj != null && !(obj instanceof CharSequence && ((CharSequence) obj).length() == 0);
    }
}
