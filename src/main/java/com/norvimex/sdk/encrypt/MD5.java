/*
 * Computes lowercase hexadecimal MD5 digests of strings, optionally with a salt appended in
 * braces, and can chain the digest several times. toMD5(input, salt) merges input and salt,
 * digests the UTF-8 bytes and hex-encodes them through encode; the one-argument and repeated forms
 * are built on it.
 */
package com.norvimex.sdk.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class MD5 {

    public final static String toMD5(String input) {
        return toMD5(input, null).toLowerCase();
    }

    /**
     * 完成MD5值转换
     *
     * @param input MD5转码的原始字符串
     * @param salt  附加信息
     * @return 返回MD5转码后的加密字符串
     */
    public static final String toMD5(String input, Object salt) {
        // With input "abc" and salt 7 the digested text is "abc{7}"; a null or blank salt leaves
        // the input unchanged.
        String saltedPass = mergePasswordAndSalt(input, salt);
        String output = input;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] md5Buff = md.digest(saltedPass.getBytes(StandardCharsets.UTF_8));
            output = new String(encode(md5Buff));
        } catch (Exception nsae) {
            // 出错时返回原始字符串
        }
        return output;
    }

    /**
     * MD5值转换两次
     *
     * @param input 待转换字符串
     * @return MD5值转换两次后的加密字符串
     */
    public final static String toMD5LowerCaseX2(String input) {
        return toMD5(toMD5(input));
    }

    /**
     * MD5值转换n次
     *
     * @param input 待转换字符串
     * @param times 设定的转换次数
     * @return MD5值转换指定次数后的加密字符串
     */
    public final static String toMD5LowerCaseXN(String input, int times) {
        for (int i = 0; i < times; i++) {
            // Each round digests the previous round's hex string, so times 2 gives the same result
            // as toMD5LowerCaseX2, and zero or negative times returns the input unchanged.
            input = toMD5(input);
        }
        return input;
    }


    /**
     * 合并密码和salt
     *
     * @param password 待合并的密码
     * @param salt     附加的salt
     * @return 合并后的字符串
     */
    private static String mergePasswordAndSalt(String password, Object salt) {
        if ((salt == null) || "".equals(salt.toString().trim())) {
            return password;
        } else {
            return password + "{" + salt.toString() + "}";
        }
    }

    /**
     * 字节数组与16进制字符数组之间转换
     *
     * @param bytes 原始byte数组
     * @return 转换后的字符数组
     */
    private static char[] encode(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] chars = new char[2 * bytes.length];
        int index = 0;
        for (int i = 0; i < bytes.length; i++) {
            // High nibble first: byte 0x3c becomes '3' then 'c'; masking with 0xf0 before the
            // unsigned shift keeps negative bytes inside the 0 to 15 index range.
            chars[index++] = hexArray[(bytes[i] & 0xf0) >>> 4];
            chars[index++] = hexArray[bytes[i] & 0x0f];
        }
        return chars;
    }


    public static void main(String[] args) {
        System.out.println(toMD5LowerCaseXN("123456", 2));
    }
}
