/*
 * Started service with no binding, since onBind returns null. Each start checks the login: signed
 * in, it calls PushAgent.onAppStart; signed out, it stops itself.
 */
package com.ixlelor.artgoer.business.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.umeng.message.PushAgent;

/**
 * 接收云推送消息服务: started after login, stopped at logout. It keeps the push agent on for the
 * logged-in user and stops itself when nobody is logged in.
 */
public class PushService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!UserInfoModel.getInstance().isLogin()) {
			stopSelf();
			return START_NOT_STICKY;
		}
		PushAgent.getInstance(this).onAppStart();
		// START_STICKY asks the system to recreate the service after it is killed. The intent is
		// never read, so a restart with a null intent takes the same login check.
		return START_STICKY;
	}
}
