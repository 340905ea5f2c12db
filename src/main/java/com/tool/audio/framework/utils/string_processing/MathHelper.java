/*
 * Formats a double rounded half-up to one decimal and appends "w".
 */
package com.tool.audio.framework.utils.string_processing;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MathHelper {

    public static String double2String(double number){
        // Going through Double.toString keeps the decimal digits as printed, so 12345.67 becomes
        // "12345.7w".
        BigDecimal b = new BigDecimal(Double.valueOf(number).toString());
        double numberNew = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("0.0");//格式化小数
        return String.format("%sw", df.format(numberNew));//返回的是字符串
    }

}
