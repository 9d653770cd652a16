/*
 * Captures Response2<String> in a Gson TypeToken subclass, so that getType() yields the full
 * generic type for parsing the image upload response.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

/**
 * 回调类型信息转换类
 *
 */
class SendImageResponseType extends TypeToken<Response2<String>> {
	
	final SendImageUploadResponseHandler handler;
	
	SendImageResponseType (SendImageUploadResponseHandler handler) {
		this.handler = handler;
	}
}
