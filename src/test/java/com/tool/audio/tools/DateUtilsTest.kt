/*
 * Checks that DateUtils.getThisAppTimeFormatStr, given epoch seconds, labels recent times
 * relatively (minutes, hours, 昨天, days). A 40-day-old time is shown as a yyyy-MM-dd date in the
 * default time zone.
 */
package com.tool.audio.tools

import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Test

class DateUtilsTest {

    private fun ago(minutes: Long) = DateUtils.getThisAppTimeFormatStr(System.currentTimeMillis() / 1000 - minutes * 60)

    @Test
    fun cardTimesAreRelativeUntilAMonthThenADate() {
        assertEquals("刚刚", ago(4))
        assertEquals("30分钟", ago(30))
        assertEquals("3小时前", ago(3 * 60))
        assertEquals("昨天", ago(30 * 60))
        assertEquals("5天前", ago(5 * 24 * 60))
        val old = System.currentTimeMillis() / 1000 - 40L * 24 * 3600
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(old * 1000), DateUtils.getThisAppTimeFormatStr(old))
    }
}
