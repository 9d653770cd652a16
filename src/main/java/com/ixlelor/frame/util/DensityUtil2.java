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
}
