/*
 * Holds a date check that compares the leading date of a string with today's date.
 */
package com.dordelio.teaworm.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 是否是今天
     *
     * @param date "yyyy-MM-dd" 开头的日期字符串（后面可带时间）
     */
    public static boolean isToday(String date) {
        if (CommonUtils.isEmpty(date)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // parse reads only the leading yyyy-MM-dd, so a trailing time is ignored. Reformatting
            // both dates compares the day strings, and unparseable text gives false.
            Date day = format.parse(date);
            return format.format(day).equals(format.format(new Date()));
        } catch (ParseException e) {
            return false;
        }
    }
}
