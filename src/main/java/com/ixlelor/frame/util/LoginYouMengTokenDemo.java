/*
 * Callback that receives a third-party login's access token, its platform type and its expiry
 * time.
 */
package com.ixlelor.frame.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface LoginYouMengTokenDemo {

	/**  第三方登录接口的回调 
	 * @param token  第三方登录返回的acess_token
	 * @param type 三方平台的类型
	 * @param expires_in acess_token过期时间
	 */
	void LoginToken(String token,SHARE_MEDIA type, String expires_in);
}
