/*
 * Binds one SHARE_MEDIA value to one platform button, so a tap calls ShareDialog.share with that
 * platform.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹窗的平台按钮：分享到这个平台
 */
class SharePlatformClickListener implements View.OnClickListener {

	final ShareDialog dialog;
	final SHARE_MEDIA platform;

	SharePlatformClickListener(ShareDialog dialog, SHARE_MEDIA platform) {
		this.dialog = dialog;
		this.platform = platform;
	}

	@Override
	public void onClick(View v) {
		dialog.share(platform);
	}
}
