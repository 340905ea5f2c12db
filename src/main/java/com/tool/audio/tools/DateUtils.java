/*
 * Passes a creation time, narrowed from long to int, to CommonExtKt.getTimeUnit for its display
 * text.
 */
package com.tool.audio.tools;

/**
 * 时间显示
 */
public class DateUtils {

    /**
     * 本应用的时间显示：刚刚、x分钟、x小时前、昨天、x天前，更早显示日期
     *
     * @param createTime 时间戳（秒）
     */
    public static String getThisAppTimeFormatStr(long createTime) {
        return CommonExtKt.getTimeUnit((int) createTime);
    }
}
