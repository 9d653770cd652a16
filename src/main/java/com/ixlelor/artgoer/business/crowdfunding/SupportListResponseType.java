/*
 * Captures Response2<CrowdfundingSupportTaVoModel> in a Gson TypeToken subclass, so that getType()
 * gives the full generic type used to parse the support list response.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.CrowdfundingSupportTaVoModel;
import com.ixlelor.artgoer.data.Response2;

/**
 * 回调处理类信息,转换成Java类型
 *
 */
class SupportListResponseType extends TypeToken<Response2<CrowdfundingSupportTaVoModel>> {
	
	final SupportListResponseHandler handler;
	
	SupportListResponseType (SupportListResponseHandler handler) {
		this.handler = handler;
	}
}
