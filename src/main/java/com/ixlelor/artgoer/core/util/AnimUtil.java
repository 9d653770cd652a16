/*
 * Static helpers that load rotation animations from the app's animation resources, returning a new
 * Animation for the given context on each call.
 */
package com.ixlelor.artgoer.core.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixlelor.artgoer.R;

public class AnimUtil {
	
	/**
	 * 获取旋转90度动画
	 */
	public static Animation getRotate90Anminal(Context context) {
        // The loaded animation is not started; callers must apply it to a view themselves.
        Animation operatingAnim =
            AnimationUtils.loadAnimation(context, R.anim.anim_rotate_90);
        return operatingAnim;
    }
	/**
	 * 获取旋转到0度动画
	 */
	public static Animation getRotate0Anminal(Context context) {
        Animation operatingAnim =
            AnimationUtils.loadAnimation(context, R.anim.anim_rotate_0);
        return operatingAnim;
    }

}
