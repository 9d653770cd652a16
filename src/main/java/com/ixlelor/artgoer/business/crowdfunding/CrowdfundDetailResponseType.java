/*
 * Captures the generic type Response4<CrowdfundingVoModel> in a TypeReference subclass so that
 * fastjson can deserialize the detail response into that nested type.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.artgoer.data.Response4;

/**
 * 回调类型信息转换类
 *
 */
class CrowdfundDetailResponseType extends TypeReference<Response4<CrowdfundingVoModel>> {
	
	final CrowdfundDetailResponseHandler handler;
	
	CrowdfundDetailResponseType (CrowdfundDetailResponseHandler handler) {
		this.handler = handler;
	}
}
