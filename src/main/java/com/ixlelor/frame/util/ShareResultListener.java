/*
 * Implemented by callers of ShareHelper.authorize to receive a third-party login result.
 */
package com.ixlelor.frame.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方授权登录的结果：第三方用户id、平台、用户信息
 */
public interface ShareResultListener {

	void onShareResult(String thirdId, SHARE_MEDIA platform, String thirdInfo);
}
