/*
 * Static helpers that read the screen size from an activity's display metrics, convert between dp
 * and pixels, and colour two substrings of a text.
 */
package com.ixlelor.artgoer.common;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.widget.TextView;

/**
 * @desc 屏幕显示效果工具类
 */
public class DisplayUtil {
	
	/**
	 * getScreenWidth-获取屏幕宽度
	 * @param activity
	 * @return
	 */
	public static int getScreenWidth(Activity activity) {
		int width = 0;
		// A null activity gives 0 instead of failing.
		if(activity != null){
			DisplayMetrics outMetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
			width = outMetrics.widthPixels;
		}
		return width;
	}
	
	public static int dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus
		// 0.5 is 5.0, so 5.
		return (int) (dpValue * scale + 0.5f);
	}

	public static void highlightText(TextView textView, String sourceStr, String[] highlightStrs, int color) {
		// The first string is found from the start and the second from the end; both must occur in
		// sourceStr for the span bounds to be valid.
		int[] indexs = new int[] { sourceStr.indexOf(highlightStrs[0]),
				sourceStr.lastIndexOf(highlightStrs[1]) };
		SpannableStringBuilder style = new SpannableStringBuilder(sourceStr);
		style.setSpan(new ForegroundColorSpan(color), indexs[0], indexs[0]
				+ highlightStrs[0].length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		style.setSpan(new ForegroundColorSpan(color), indexs[1], indexs[1]
				+ highlightStrs[1].length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		textView.setText(style);
	}
	
	/**
	 * getScreenHeight-获取屏幕高度
	 * @param activity
	 * @return
	 */
	public static int getScreenHeight(Activity activity) {
		int width = 0;
		if(activity != null){
			DisplayMetrics outMetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
			width = outMetrics.heightPixels;
		}
		return width;
	}

	public static int px2dp(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds the same way: 45 px at density 1.5 is 30, plus 0.5 is 30.5, so 30.
		return (int) (pxValue / scale + 0.5f);
	}
}
