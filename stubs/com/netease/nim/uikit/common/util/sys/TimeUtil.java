// Stand-in for the NIM UI kit's TimeUtil.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of messages and notices.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /**
     * "HH:mm" today; "昨天", "M月d日" this year, "yyyy年M月d日" before, each followed by " HH:mm"
     * unless abbreviated.
     */
    public static String getTimeShowString(long millis, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String clock = getDateTimeString(millis, "HH:mm");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String day;
        if (sameDay(then, now)) {
            return clock;
        } else if (sameDay(then, yesterday)) {
            day = "昨天";
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            day = getDateTimeString(millis, "M月d日");
        } else {
            day = getDateTimeString(millis, "yyyy年M月d日");
        }
        return abbreviate ? day : day + " " + clock;
    }

    public static String getDateTimeString(long millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
