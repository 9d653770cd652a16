/*
 * Multiplies sp by scaledDensity, which includes the user's font scale; 14 sp at 3.0 gives 42 px.
 */
package com.ixlelor.frame.util;

import android.content.Context;

/**
 * sp与px的换算（dp与px的换算见 common.DisplayUtil）
 */
public class DensityUtil {

	public static float sp2px(Context context, int spValue) {
		return spValue * context.getResources().getDisplayMetrics().scaledDensity;
	}
}
