/*
 * Static string helpers: single-line Base64 encoding, lowercase hex MD5 digests, and null-or-empty
 * checks that both notNull overloads build on.
 */
package com.tool.audio.framework.utils.string_processing;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;

public class StringHelper {

    public static final String toBase64fromString(String str) {
        String data = null;
        byte[] bt = str.getBytes();
        data = Base64.encodeToString(bt, Base64.DEFAULT);
        // Base64.DEFAULT wraps its output with newlines, so they are removed here to give a
        // one-line result.
        data = data.replace("\n", "").replace(" ", "");

        return data;
    }

    public static final String MD5(String s) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Each byte becomes two lowercase hex characters, high nibble first; the 0xf mask
                // drops the sign bits a negative byte carries into the int, so byte 0xAB yields
                // 'a' then 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 当字符串为null时换为空
     */
    public static String notNull(String s) {
        return notNull(s, "");
    }

    /**
     * 当字符串为null时,换为另一个字符串
     */
    public static String notNull(String s, String s2) {
        // Empty strings are replaced too, not only null, because isEmpty covers both cases.
        return isEmpty(s) ? s2 : s;
    }

    /**
     * 字符串为null或""时返回true,否则返回false
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(String str) {
        if (str == null || TextUtils.isEmpty(str))
            return true;
        return false;
    }

}
