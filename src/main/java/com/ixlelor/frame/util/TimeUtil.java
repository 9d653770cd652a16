/*
 * Converts between epoch milliseconds, Date and formatted strings, rewrites serialized
 * \/Date(ms)\/ tokens inside text, and renders relative "time ago" labels in Chinese. Each
 * formatting call builds a new SimpleDateFormat in the default time zone and locale, so nothing is
 * shared between calls. The relative labels compare the given time against the current clock and a
 * Calendar cut back to midnight today.
 */
package com.ixlelor.frame.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SimpleDateFormat")
public class TimeUtil {
    private TimeUtil() {
    }

    /**
     * Threshold in hours read by isUpdateHourAgo.
     */
    private static int MAX_UPDATE_TIME = 24;// 最大刷新时间是 24小时

    /**
     * Each name gives the output length, so time_19 yields 19 characters and time_10 yields only
     * the date part.
     */
    public static class format {
        public static String time_19 = "yyyy-MM-dd HH:mm:ss";
        public static String time_16 = "yyyy-MM-dd HH:mm";
        public static String time_10 = "yyyy-MM-dd";
    }

    /**
     * 获取时间的字符串
     *
     * @param milliseconds 毫秒
     * @return 时间的字符串
     */
    public static String getStringDate(long milliseconds, String format) {
        // Passing a long to DateFormat.format boxes it to a Long, which is read as epoch
        // milliseconds.
        DateFormat formatter = new SimpleDateFormat(format);
        String dateString = formatter.format(milliseconds);
        return dateString;
    }

    /**
     * 获取时间的字符串
     *
     * @param date 日期
     * @return 时间的字符串
     */
    public static String getStringDate(Date date, String format) {
        DateFormat formatter = new SimpleDateFormat(format);
        String dateString = formatter.format(date);
        return dateString;
    }

    /**
     * 获取时间的字符串 格式 yyyy-MM-dd HH:mm:ss
     *
     * @param milliseconds 毫秒
     * @return 时间的字符串
     */
    public static String getStringDate(long milliseconds) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(milliseconds);
        return dateString;
    }

    /**
     * 获取时间的字符串 格式 yyyy-MM-dd HH:mm:ss
     *
     * @param date 日期
     * @return 时间的字符串
     */
    public static String getStringDate(Date date) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(date);
        return dateString;
    }

    /**
     * 格式化
     *
     * @param date
     * @param dateFormat
     * @return
     */
    public static String getStringDate(String date, String dateFormat, String needFormat) {
        // Reparses date in dateFormat and emits it again in needFormat; if parsing fails, the
        // finally block returns the input string unchanged.
        DateFormat formatter = new SimpleDateFormat(dateFormat);
        try {
            Date d = formatter.parse(date);
            date = getStringDate(d.getTime(), needFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            return date;
        }
    }

    /**
     * 格式化String日期 原 \/Date(1404710258393)\/ 格式化后 1404710258393
     */
    public static String transformDateString(String str) {
        // The Java literal \\\\ becomes the regex \\, which matches one backslash, so the token is
        // \/Date( plus exactly 13 digits plus )\/.
        String regex = "\\\\/Date[(][0-9]{13}[)]\\\\/";// 用于匹配 \/Date(1404710258393)\/
        Pattern p = Pattern.compile(regex);// 匹配的模式
        Matcher m = p.matcher(str);
        while (m.find()) {
            // substring(7, 20) skips the 7-character prefix \/Date( and keeps the 13 digits;
            // replace swaps every copy of that token, while the matcher keeps scanning the
            // original string.
            str = str.replace(m.group(), m.group().substring(7, 20));
        }
        return str;
    }

    /**
     * 格式化String日期 原 \/Date(1404710258393)\/ 格式化后 yyyy-MM-dd HH:mm:ss
     */
    public static String transformDateString2(String str) {
        String regex = "\\\\/Date[(][0-9]{13}[)]\\\\/";// 用于匹配 \/Date(1404710258393)\/
        Pattern p = Pattern.compile(regex);// 匹配的模式
        Matcher m = p.matcher(str);
        while (m.find()) {
            // Same match, but the 13 digits become epoch milliseconds, rendered as yyyy-MM-dd
            // HH:mm:ss.
            str = str.replace(m.group(), getStringDate(new Date(Long.valueOf(m.group().substring(7, 20)))));
        }
        return str;
    }

    /**
     * 获取Date类型
     *
     * @param date
     * @param dateFormat
     * @return
     */
    public static Date string2Date(String date, String dateFormat) {
        DateFormat formatter = new SimpleDateFormat(dateFormat);
        Date d = null;
        try {
            // Returns null when parsing fails, so callers must check the result.
            d = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            return d;
        }
    }

    /**
     * Under an hour today gives minutes ago, at least 1; later today gives 今天. Earlier this month
     * counts whole 24-hour blocks, at least 1, so a time 30 hours back gives 30/24 = 1 天前.
     * Anything older shows month and day.
     */
    public static String getTimeAgo2(long time) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);// 小时
        mCalendar.set(Calendar.MINUTE, 0);// 分钟
        mCalendar.set(Calendar.SECOND, 0);// 秒

        long todayStartTime = mCalendar.getTimeInMillis();
        long now = System.currentTimeMillis();
        // Reuses the calendar already cut back to midnight, so this marks midnight on the 1st of
        // the current month.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);// 设置本月第一天
        long fristDayTime = mCalendar.getTimeInMillis();

        long diff = now - time;
        String s;
        if (time >= todayStartTime) {
            if (diff < (1 * 60 * 60 * 1000)) {
                long minute = diff / (1 * 60 * 1000);
                if (minute == 0)
                    minute = 1;
                s = minute + "分钟前";
            } else {
                s = "今天";
            }
        } else if (time >= fristDayTime) {
            long day = diff / (1 * 24 * 60 * 60 * 1000);
            if (day == 0)
                day = 1;
            s = day + "天前";
        } else {
            mCalendar.setTimeInMillis(time);
            s = getStringDate(mCalendar.getTime(), "M月d日");
        }

        return s;
    }

    /**
     * Earlier years print year, month and day. Today splits into 刚刚 for up to 30 s, minutes (at
     * least 1), then whole hours, so 90 minutes gives 1 小时前. The 24 hours before today's start
     * give 昨天, and anything older this year prints month and day.
     */
    public static String getTimeAgo(long time) {
        String s;
        long now = System.currentTimeMillis();
        long diff = now - time;
        Calendar mCalendar = Calendar.getInstance();
        // The current year is read before the calendar is moved to time, then compared with the
        // year of time.
        long nYear = mCalendar.get(Calendar.YEAR);
        //今天的时间
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);// 小时
        mCalendar.set(Calendar.MINUTE, 0);// 分钟
        mCalendar.set(Calendar.SECOND, 0);// 秒
        long todayStartTime = mCalendar.getTimeInMillis();
        mCalendar.setTimeInMillis(time);
        long year = mCalendar.get(Calendar.YEAR);
        if (nYear > year) {
            s = getStringDate(mCalendar.getTime(),"y年M月d日");
        } else {
            if (todayStartTime < time) {
                if (diff <= (30 * 1000)) {
                    s = "刚刚";
                } else if (diff < (1 * 60 * 60 * 1000)) {
                    long minute = diff / (1 * 60 * 1000);
                    if (minute == 0)
                        minute = 1;
                    s = minute + "分钟前";
                } else {
                    long h = diff / (1 * 60 * 60 * 1000);
                    s = h + "小时前";
                }
            } else if (todayStartTime - 1000L * 60 * 60 * 24 < time) {
                s = "昨天";
            } else {
                s = getStringDate(mCalendar.getTime(),"M月d日");
            }
        }
       return s;

    }

    /**
     * 判断刷新时间和当前时间是否超过24小时以上
     * @param time
     * @return true 是,false 否
     */
    public static boolean isUpdateHourAgo(long time) {

        long now = System.currentTimeMillis();
        long diff = now - time;

        // True only when more than 24 hours have passed; exactly 24 hours gives false, and
        // 24*60*60*1000 = 86,400,000 still fits in an int.
        return diff - MAX_UPDATE_TIME * 60 * 60 * 1000 > 0;
    }

}
