/*
 * Checks for null or empty only, so " " counts as not empty.
 */
package com.dtk.lib_base.util;

public class StringUtils {

    /**
     * Null and "" are empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
