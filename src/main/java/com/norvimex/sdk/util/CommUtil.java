/*
 * Turns any value into text, giving the empty string for null.
 */
package com.norvimex.sdk.util;

/**
 * @describe 通用工具
 */
public class CommUtil {

    /**
     * null转为空字符串，其它值转为其字符串
     */
    public static String null2String(Object value) {
        return value == null ? "" : value.toString();
    }
}
