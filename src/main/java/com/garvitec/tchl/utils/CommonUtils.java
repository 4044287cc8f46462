package com.garvitec.tchl.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.garvitec.tchl.base.TchlApp;
import com.pridedor.sdmoney.common.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates are "yyyy-MM-dd" strings; server times are Unix seconds.
 */
public class CommonUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * 86,400,000 ms, in long arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    public static String getVersion() {
        TchlApp app = TchlApp.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Picked images are file URIs (BaseFragmentActivity), so the path is the URI's path.
     */
    public static String getImgPath(Context context, Uri uri) {
        return uri.getPath();
    }

    /**
     * Whether date a is later than date b; false if either cannot be read.
     */
    public static boolean isDateOneBigger(String a, String b) {
        try {
            // Equal dates give false.
            return parse(a).after(parse(b));
        } catch (ParseException e) {
            return false;
        }
    }

    public static String getCurrentTime() {
        // Same "yyyy-MM-dd" form that parse reads, so the result can go back into isDateOneBigger
        // and daysBetween.
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(new Date());
    }

    /**
     * Now in Unix seconds.
     */
    public static String getTimeStamp() {
        return Constants.request.getCurrentTime();
    }

    /**
     * Unix seconds as "yyyy-MM-dd HH:mm".
     */
    public static String getDateToString(long seconds) {
        // seconds * 1000 is long arithmetic. The device's default time zone applies; the Locale
        // only sets symbols.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * Keeps front leading and end trailing characters and stars the rest, one star each, or
     * starCount stars if it is above 0: ("13812345678",3,4,0) gives "138****5678".
     */
    public static String contentHideCenter(String content, int front, int end, int starCount) {
        // null, or a string no longer than front + end, comes back unchanged.
        if (content == null || content.length() <= front + end) {
            return content;
        }
        // With starCount 2, ("13812345678",3,4,2) gives "138**5678".
        int stars = starCount > 0 ? starCount : content.length() - front - end;
        StringBuilder builder = new StringBuilder(content.substring(0, front));
        for (int i = 0; i < stars; i++) {
            builder.append('*');
        }
        return builder.append(content.substring(content.length() - end)).toString();
    }

    /**
     * Days from start to end, both counted: the same day gives 1. 0 if a date cannot be read.
     */
    public static int daysBetween(String start, String end) {
        try {
            // Rounding absorbs days of 23 or 25 hours at clock changes. The 1st to the 3rd of a
            // month is 2 days, plus 1, giving 3.
            return (int) Math.round((parse(end).getTime() - parse(start).getTime()) / (double) DAY) + 1;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A new formatter per call, as SimpleDateFormat instances must not be shared across threads.
     */
    private static Date parse(String date) throws ParseException {
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(date);
    }
}
