/*
 * Adapter between ShareYoumeng.login's callback and ShareResultListener, used by
 * ShareHelper.authorize.
 */
package com.ixlelor.frame.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Hands the third-party uid and user info of ShareYoumeng.login on to a ShareResultListener.
 */
class ShareResultTokenListener implements LoginYouMengTokenDemo {
	final ShareResultListener listener;

	ShareResultTokenListener(ShareResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void LoginToken(String token, SHARE_MEDIA type, String expires_in) {
		// Passed on by position: the token argument arrives as thirdId and expires_in as
		// thirdInfo.
		listener.onShareResult(token, type, expires_in);
	}
}
