/*
 * Thin helpers: the message and left-icon methods forward to ToastUtil, and handleDate cuts two
 * date strings to their date part with dots and joins them.
 */
package com.ixlelor.frame.util;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

/**
 * 提示、文字左侧图标、展览日期
 */
public class ArtUtils {

	public static void showMsg(Context context, String msg) {
		ToastUtil.show(context, msg);
	}

	/** resId 为 0 时去掉图标 */
	public static void setCompoundDrawableLeft(Context context, TextView textView, int resId) {
		ToastUtil.setDrawableLeft(context, textView, resId);
	}

	/**
	 * 展览时间段："2016-05-01 10:00:00","2016-06-30" 得到 "2016.05.01-2016.06.30"；
	 * 没有结束日期时只显示开始日期
	 */
	public static String handleDate(String startDate, String endDate) {
		String start = shortDate(startDate);
		String end = shortDate(endDate);
		// An empty or null end gives the start alone, an empty start with an end gives the end
		// alone, and both empty give "".
		if (end.length() == 0) {
			return start;
		}
		if (start.length() == 0) {
			return end;
		}
		return start + "-" + end;
	}

	public static String handleStartEndDate(String startDate, String endDate) {
		return handleDate(startDate, endDate);
	}

	private static String shortDate(String date) {
		if (date == null) {
			return "";
		}
		String d = date.trim();
		// Keeps the first ten characters; a shorter string stays whole, so "2016-5-1" becomes
		// "2016.5.1".
		if (d.length() > 10) {
			d = d.substring(0, 10);
		}
		return d.replace('-', '.');
	}

	public static boolean listIsEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}
}
