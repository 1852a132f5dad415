/*
 * Checks CommonUtils under Robolectric, which supplies the app's string array and resource ids.
 * The cases cover each list key on both pages and null or out-of-range codes. Elapsed times are
 * checked under an hour, at exactly an hour and over two days, plus an unparsable timestamp.
 */
package com.dravevel.common;

import static com.dravevel.common.CommonUtils.*;
import static org.junit.Assert.*;

import com.dravevel.scenic.plgz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void statusesAndStripsPerListAndPage() {
        // dqr on page "2" still gives "1".
        assertEquals("1 234 56", getComplainStatus("dqr", "2") + " "
                + getComplainStatus("clz", "1") + " " + getComplainStatus("ywc", "1"));
        assertTrue(isShowComplainStatus("dqr", "1") && isShowComplainStatus("ywc", "2"));
        assertFalse(isShowComplainStatus("dqr", "2") || isShowComplainStatus("clz", "1"));
        assertEquals(R.drawable.bg_status_complaint_green, getComplainStatusBgRes("clz"));
    }

    @Test
    public void typeNamesColoursAndReturnReasons() {
        assertEquals("安全隐患", getComplaintype("3"));
        // Index 0 of the array is never used, so "0" finds no name.
        assertEquals("", getComplaintype("0"));
        assertEquals(R.color.complain_type_2, getComplainColor("2"));
        assertEquals(R.color.complain_type_other, getComplainColor(null));
        assertEquals("信息不实", getConfirmType("2"));
        assertEquals("其他原因", getConfirmType(null));
    }

    @Test
    public void elapsedTime() {
        String from = "2026-12-01 09:30:00";
        // 5 minutes 59 seconds truncates to 5 minutes.
        assertEquals("5分钟", getTimeChange(from, "2026-12-01 09:35:59"));
        assertEquals("1小时0分钟", getTimeChange(from, "2026-12-01 10:30:00"));
        // 2887 minutes: the hours part appears as 0 once whole days are reached.
        assertEquals("2天0小时7分钟", getTimeChange(from, "2026-12-03 09:37:00"));
        assertEquals("", getTimeChange("昨天", from));
    }
}
