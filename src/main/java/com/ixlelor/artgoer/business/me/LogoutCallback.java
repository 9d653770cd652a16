/*
 * EMCallBack for the chat sign-out. Success is logged at info level, an error is logged as a
 * warning with its code and message, and progress reports are ignored.
 */
package com.ixlelor.artgoer.business.me;

import com.easemob.EMCallBack;
import com.ixlelor.artgoer.core.util.Logger;

/**
 * Result of signing out of chat at logout; the settings screen has already closed by then, so the
 * result is only logged.
 */
class LogoutCallback implements EMCallBack {
	final SettingActivity activity;

	LogoutCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		Logger.info("环信退出成功");
	}

	@Override
	public void onError(int code, String message) {
		Logger.warn("环信退出失败:" + code + "," + message);
	}

	@Override
	public void onProgress(int progress, String status) {
	}
}
