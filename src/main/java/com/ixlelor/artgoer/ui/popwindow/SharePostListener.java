/*
 * Receives the share client's end result and reports it to the dialog's ShareActionListener, which
 * is read when the result arrives, not when sharing began.
 */
package com.ixlelor.artgoer.ui.popwindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 分享的结果：成功或失败交给弹窗的 ShareActionListener
 */
class SharePostListener implements SocializeListeners.SnsPostListener {

	final ShareDialog dialog;

	SharePostListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
		// With no callback set, the result is dropped.
		if (dialog.shareCallback == null) {
			return;
		}
		if (eCode == StatusCode.ST_CODE_SUCCESSED) {
			dialog.shareCallback.onShareSuccess();
		} else {
			dialog.shareCallback.onShareFailure();
		}
	}
}
