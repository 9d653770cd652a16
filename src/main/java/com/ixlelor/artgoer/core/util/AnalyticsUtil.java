/*
 * Sends analytics events and page views to two SDKs at once, Umeng's MobclickAgent and
 * TalkingData's TCAgent, so each call records in both. The ResId variants first resolve string
 * resources and then delegate to the String versions.
 */
package com.ixlelor.artgoer.core.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("SimpleDateFormat")
public class AnalyticsUtil {
	public static void onEventByResId(Context context, int id) {
		String eventId = context.getResources().getString(id);
		onEvent(context, eventId);
	}
	
	public static void onEventByResIds(Context context, int id, int id2) {
		String eventId = context.getResources().getString(id);
		String label = context.getResources().getString(id2);
		onEventWithLabel(context, eventId, label);
	}
	
	public static void onEvent(Context context, String eventId) {
		MobclickAgent.onEvent(context, eventId);
		TCAgent.onEvent(context, eventId);
	}
	
	/**
	 * Only TCAgent receives the label; MobclickAgent gets the bare event id, so Umeng reports
	 * cannot split this event by label.
	 */
	public static void onEventWithLabel(Context context, String eventId, String label) {
		MobclickAgent.onEvent(context, eventId);
		TCAgent.onEvent(context, eventId,label);
	}
	
	public static void onPageStartByResId(Context context, int id) {
		String title = context.getResources().getString(id);
		onPageStart(context, title);
	}
	
	public static void onPageStart(Context context, String title) {
		TCAgent.onPageStart(context, title);
		MobclickAgent.onPageStart(title);		
	}

	/**
	 * Passing the same resource id as onPageStartByResId resolves the identical title, so a start
	 * and end pair names one page.
	 */
	public static void onPageEndByResId(Context context, int id) {
		String title = context.getResources().getString(id);
		onPageEnd(context, title);
	}
	
	public static void onPageEnd(Context context, String title) {
		TCAgent.onPageEnd(context, title);
		MobclickAgent.onPageEnd(title);
	}

}
