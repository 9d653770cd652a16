package com.ixlelor.artgoer.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ixlelor.frame.util.ToastUtil;

/**
 * 打开应用市场给本应用评分
 */
public class MarketHelper {

	public static void rateApp(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtil.show(activity, "没有找到应用市场");
		}
	}
}
