/*
 * Interpolates linearly between two packed ARGB colors, channel by channel, from either raw int
 * values or color resource ids.
 */
package com.ixlelor.artgoer.core.util;

import android.content.Context;


/**
 * 颜色转换
 */
public class ColorUtils {

	/*
	 * fraction: 颜色转换百分比[0f-1f] startColor:起始颜色 endColor:结束颜色
	 */
	public static int blendColors(float fraction, int startColor,
			int endColor) {
		// The & 0xFF mask removes the sign-extended bits that >> leaves for colors whose alpha is
		// above 0x7F.
		int alphaStart = (startColor >> 24) & 0xFF;
		int redStart = (startColor >> 16) & 0xFF;
		int greenStart = (startColor >> 8) & 0xFF;
		int blueStart = startColor & 0xFF;
		int alphaEnd = (endColor >> 24) & 0xFF;
		int redEnd = (endColor >> 16) & 0xFF;
		int greenEnd = (endColor >> 8) & 0xFF;
		int blueEnd = (endColor) & 0xFF;
		// Each channel becomes start + (end - start) * fraction, truncated toward zero. For
		// example, fraction 0.5 from 0xFF000000 to 0xFFFFFFFF gives red 0 + (int)127.5 = 127, so
		// the result is 0xFF7F7F7F. Fractions outside [0,1] are not clamped.
		int alpha = alphaStart + (int) ((alphaEnd - alphaStart) * fraction);
		int red = redStart + (int) ((redEnd - redStart) * fraction);
		int green = greenStart + (int) ((greenEnd - greenStart) * fraction);
		int blue = blueStart + (int) ((blueEnd - blueStart) * fraction);
		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}

	public static int blendColorResources(Context context,
			float fraction, int startColor, int endColor) {
		// Here startColor and endColor are resource ids, resolved through the context's resources
		// before blending.
		return blendColors(fraction, context.getResources()
				.getColor(startColor), context.getResources()
				.getColor(endColor));
	}

}
