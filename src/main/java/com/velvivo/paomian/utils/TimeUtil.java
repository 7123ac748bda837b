package com.velvivo.paomian.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述	      时间格式化
 */
public class TimeUtil {

    /**
     * Milliseconds since the epoch as local "yyyy-MM-dd HH:mm".
     */
    public static String convertToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
