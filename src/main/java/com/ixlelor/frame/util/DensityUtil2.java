/*
 * Reads screen size and a width-relative text size from the resources' display metrics.
 */
package com.ixlelor.frame.util;

import android.content.Context;

/**
 * 屏幕宽高（dp与px的换算见 common.DisplayUtil）
 */
public class DensityUtil2 {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 按屏幕宽度取字号：percent 为屏幕宽度（dp）的百分比，结果用作 sp。
	 */
	public static float getTextSize(Context context, float percent) {
		android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Width in dp times percent: 1080 px at density 3.0 is 360 dp, so percent 4 gives 14.4.
		return dm.widthPixels / dm.density * percent / 100f;
	}
}
