/*
 * On each start, toasts the "alert" extra after a fixed label; a start with no intent or no
 * "alert" shows nothing. START_NOT_STICKY keeps the system from restarting it.
 */
package com.ixlelor.artgoer.live.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixlelor.frame.util.ToastUtil;

/**
 * 推流出错时由直播页启动，把 extras 里 "alert" 说明的错误提示给主播
 */
public class AlertService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getStringExtra("alert") != null) {
			ToastUtil.show(this, "直播出错：" + intent.getStringExtra("alert"));
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
