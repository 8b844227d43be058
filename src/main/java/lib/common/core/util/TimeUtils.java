package lib.common.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads and writes times as text. The backend writes times as yyyyMMddHHmmss.
 */
public class TimeUtils {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** The moment the text names in the format, in milliseconds; 0 when it does not parse. */
    public static long toMillis(String time, SimpleDateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A Date, or milliseconds since 1970 (a Long), as text in the format. */
    public static String formatDate(Object time, SimpleDateFormat format) {
        return format.format(time);
    }

    /** The moment in the backend's yyyyMMddHHmmss form. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * How long ago a yyyyMMddHHmmss time was, elapsed milliseconds before now: 刚刚, N分钟前,
     * N小时前, or its date from one day on.
     */
    public static String formatRelative(String createTime, long elapsed) {
        if (elapsed < MINUTE) {
            return "刚刚";
        } else if (elapsed < HOUR) {
            return elapsed / MINUTE + "分钟前";
        } else if (elapsed < DAY) {
            return elapsed / HOUR + "小时前";
        }
        return createTime.substring(0, 4) + "-" + createTime.substring(4, 6) + "-" + createTime.substring(6, 8);
    }

    /** A number of minutes as N小时M分钟. */
    public static String formatDuration(long minutes) {
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }
}
