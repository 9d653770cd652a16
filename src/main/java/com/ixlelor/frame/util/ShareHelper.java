/*
 * Static aliases to ShareYoumeng's two service controllers, plus an authorize entry that adapts a
 * ShareResultListener to ShareYoumeng.login.
 */
package com.ixlelor.frame.util;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 分享和第三方登录服务的入口（服务本身见 ShareYoumeng）
 */
public class ShareHelper {

	/** 分享用的服务，页面返回时把结果交给它的 SSO 处理 */
	public static final UMSocialService shareService = ShareYoumeng.mController;

	/**
	 * The same object as shareService.
	 */
	public static final UMSocialService socialService = ShareYoumeng.mController;

	/** 第三方登录用的服务 */
	public static final UMSocialService loginService = ShareYoumeng.mControllerlogin;

	/**
	 * 第三方授权登录，取到用户信息后交给 listener
	 */
	public static void authorize(Activity activity, SHARE_MEDIA platform, ShareResultListener listener) {
		// ShareResultTokenListener passes the three login values straight on.
		ShareYoumeng.login(activity, platform, new ShareResultTokenListener(listener));
	}
}
