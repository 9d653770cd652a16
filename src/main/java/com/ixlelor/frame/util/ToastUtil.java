/*
 * Static helpers in three groups: short and long toasts, one-side compound icons on a TextView
 * from a resource id, and formatting and validation. The date and list methods forward to
 * ArtUtils, and the checks use precompiled patterns. Many public methods are aliases that forward
 * to a single implementation, so behaviour changes belong in that one.
 */
package com.ixlelor.frame.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 提示、文字图标和常用格式校验
 */
public class ToastUtil {

	/**
	 * Eleven digits, starting with 1 and then 3 to 9, so a number beginning 12 fails.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static void show(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String msg) {
		show(context, msg);
	}

	public static void showToastLong(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	// ---------------------------------------------------------------- 文字图标

	private static Drawable load(Context context, int resId) {
		// Resource id 0 gives a null drawable, which clears that side of the TextView.
		if (resId == 0) {
			return null;
		}
		Drawable drawable = context.getResources().getDrawable(resId);
		// setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is set
		// here.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		return drawable;
	}

	/** 图标在文字上方 */
	public static void setTextDrawable(Context context, TextView textView, int resId) {
		// Every setter passes null for the other three sides, which removes any icon there.
		textView.setCompoundDrawables(null, load(context, resId), null, null);
	}

	/** 图标在文字右侧 */
	public static void setDrawableRight(Context context, TextView textView, int resId) {
		textView.setCompoundDrawables(null, null, load(context, resId), null);
	}

	/** 图标在文字左侧，resId 为 0 时去掉图标 */
	public static void setDrawableLeft(Context context, TextView textView, int resId) {
		textView.setCompoundDrawables(load(context, resId), null, null, null);
	}

	public static void setDrawable(Context context, TextView textView, int resId) {
		setDrawableLeft(context, textView, resId);
	}

	public static void setTextIcon(Context context, TextView textView, int resId) {
		setDrawableLeft(context, textView, resId);
	}

	public static void setImage(Context context, TextView textView, int resId) {
		setDrawableLeft(context, textView, resId);
	}

	public static void setTextViewDrawable(Context context, TextView textView, int resId) {
		setDrawableLeft(context, textView, resId);
	}

	// ---------------------------------------------------------------- 格式

	public static String formatDateRange(String startDate, String endDate) {
		return ArtUtils.handleDate(startDate, endDate);
	}

	public static String formatPeriod(String startDate, String endDate) {
		return ArtUtils.handleDate(startDate, endDate);
	}

	public static String formatTimeRange(String startDate, String endDate) {
		return ArtUtils.handleDate(startDate, endDate);
	}

	public static boolean isEmpty(List<?> list) {
		return ArtUtils.listIsEmpty(list);
	}

	/** 11位手机号 */
	public static boolean isMobileNumber(String number) {
		// Trimmed first, so surrounding spaces still pass.
		return number != null && MOBILE.matcher(number.trim()).matches();
	}

	public static boolean isValidPhone(String number) {
		return isMobileNumber(number);
	}

	public static boolean isValidEmail(String email) {
		return email != null && EMAIL.matcher(email.trim()).matches();
	}
}
