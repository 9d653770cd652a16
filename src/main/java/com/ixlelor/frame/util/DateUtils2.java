/*
 * Parses server date strings with a date-time then date fallback and turns them into day counts,
 * relative text or a remaining-time string. Null or unparsable input gives 0, the input text
 * itself or "0分" rather than an exception.
 */
package com.ixlelor.frame.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期解析、相差天数和相对时间
 */
public class DateUtils2 {

	private static final long DAY = 24L * 60 * 60 * 1000;

	/** 解析失败返回 null */
	public static Date parseDate(String text, String pattern) {
		if (text == null) {
			return null;
		}
		try {
			// A new formatter on each call, since SimpleDateFormat instances are not thread-safe.
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/** 接口日期：先按日期时间，再按日期 */
	private static Date parse(String text) {
		// Date-time goes first because the date pattern would also accept "2016-05-01 10:00:00",
		// parsing only the leading part and dropping the time.
		Date date = parseDate(text, DatePatterns.dateTimeFormat);
		return date != null ? date : parseDate(text, DatePatterns.dateFormat);
	}

	private static long startOfDay(long millis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/**
	 * 今天到date相差的天数：date在将来为正，在过去为负，同一天为0；date为空时为0
	 */
	public static int daysBetween(Date date) {
		if (date == null) {
			return 0;
		}
		// Both ends are cut to midnight, so a date at 23:59 yesterday gives -1 even when now is
		// 00:01.
		long diff = startOfDay(date.getTime()) - startOfDay(System.currentTimeMillis());
		// Rounding instead of truncating absorbs days of 23 or 25 hours at daylight-saving
		// changes.
		return (int) Math.round((double) diff / DAY);
	}

	public static int daysBetween(String date) {
		return daysBetween(parse(date));
	}

	/** 不在将来（包括无法解析的日期） */
	public static boolean isNotInFuture(Date date) {
		return date == null || date.getTime() <= System.currentTimeMillis();
	}

	public static String toRelativeTime(long time) {
		return TimeUtil.getTimeAgo(time);
	}

	public static String toRelativeTimeFromString(String time) {
		Date date = parse(time);
		return date == null ? time : toRelativeTime(date.getTime());
	}

	/**
	 * 距离date还剩的时间，如 "3天5小时"、"5小时12分"；已过去为 "0分"
	 */
	public static String formatElapsed(Date date) {
		long left = date == null ? 0 : date.getTime() - System.currentTimeMillis();
		if (left < 0) {
			left = 0;
		}
		long days = left / DAY;
		long hours = left % DAY / (60L * 60 * 1000);
		// Each unit is the remainder of the larger one: 2 days 3 h 7 min left gives "2天3小时", and
		// the minutes are dropped.
		long minutes = left % (60L * 60 * 1000) / (60L * 1000);
		if (days > 0) {
			return days + "天" + hours + "小时";
		}
		if (hours > 0) {
			return hours + "小时" + minutes + "分";
		}
		return minutes + "分";
	}
}
