/*
 * Maps the list keys "dqr", "clz" and "ywc" and the server's numeric codes to query values,
 * labels, colours and drawables. It also formats the elapsed time between two timestamps written
 * in TimeUtils.PATTERN. Every method is static and keeps no state. getComplaintype reads its
 * string array through SmartApplication, so the Application must already be created.
 */
package com.dravevel.common;

import com.dravevel.activity.SmartApplication;
import com.dravevel.scenic.plgz.R;
import com.dravevel.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommonUtils {

    // The strip in a list: types on page "1"'s dqr (where the type filter applies), statuses on ywc
    public static boolean isShowComplainStatus(String contentStatus, String pageType) {
        // contentStatus is dereferenced first, so it must not be null; pageType is compared only
        // when the key is dqr.
        return (contentStatus.equals("dqr") && pageType.equals("1")) || contentStatus.equals("ywc");
    }

    public static String getComplainStatus(String contentStatus, String pageType) {
        // Gives the processingStatus query value: dqr gives "1", clz gives "234", and any other
        // key gives "56". The result is the same for page "1" and page "2".
        return contentStatus.equals("dqr") ? "1" : contentStatus.equals("clz") ? "234" : "56";
    }

    // Items 1..3 of complain_manageer_dqr_status
    public static String getComplaintype(String type) {
        String[] names = SmartApplication.getInstance().getResources().getStringArray(R.array.complain_manageer_dqr_status);
        // The loop starts at 1, so names[0] is never returned. "2" gives names[2], while "0", null
        // or a number past the last index give "".
        for (int i = 1; i < names.length; i++) {
            if (String.valueOf(i).equals(type)) {
                return names[i];
            }
        }
        return "";
    }

    public static int getComplainColor(String type) {
        // Because the literals are compared first, a null type does not throw and falls to
        // complain_type_other, like any value outside "1".."3".
        return "1".equals(type) ? R.color.complain_type_1 : "2".equals(type) ? R.color.complain_type_2
                : "3".equals(type) ? R.color.complain_type_3 : R.color.complain_type_other;
    }

    // e.g. 1天2小时3分钟
    public static String getTimeChange(String from, String now) {
        SimpleDateFormat format = new SimpleDateFormat(TimeUtils.PATTERN, Locale.CHINA);
        try {
            // Counts whole minutes and truncates the rest: 09:30:00 to 09:35:59 is 359 seconds, so
            // the result is 5.
            long minutes = (format.parse(now).getTime() - format.parse(from).getTime()) / 60000;
            String time = minutes % 60 + "分钟";
            // Hours are added only from 60 minutes on, taken modulo 24. For 2887 minutes, 2887/60
            // = 48 and 48 % 24 = 0, so "0小时".
            if (minutes >= 60) {
                time = minutes / 60 % 24 + "小时" + time;
            }
            // Days are added only from 1440 minutes on: 2887/1440 = 2, which gives "2天0小时7分钟".
            return minutes >= 24 * 60 ? minutes / (24 * 60) + "天" + time : time;
        } catch (ParseException e) {
            return "";
        }
    }

    public static String getComplainStatusStr(String contentStatus) {
        // Every key other than dqr and clz reads as 已完成.
        return contentStatus.equals("dqr") ? "待确认" : contentStatus.equals("clz") ? "处理中" : "已完成";
    }

    public static int getComplainStatusBgRes(String contentStatus) {
        // Only clz gets the green background; dqr, ywc and any other key get blue.
        return contentStatus.equals("clz") ? R.drawable.bg_status_complaint_green : R.drawable.bg_status_complaint_blue;
    }

    // Why status 6 returned it
    public static String getConfirmType(String confirmType) {
        // Because the literals are compared first, a null reason does not throw and shows 其他原因,
        // like any code outside "1".."3".
        return "1".equals(confirmType) ? "重复投诉" : "2".equals(confirmType) ? "信息不实"
                : "3".equals(confirmType) ? "不属于景区" : "其他原因";
    }
}
