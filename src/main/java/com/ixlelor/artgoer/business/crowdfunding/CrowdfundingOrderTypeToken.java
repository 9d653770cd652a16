/*
 * Gson TypeToken subclass whose getType() yields Response3<CrowdfundingOrderVoModel>, the generic
 * type the order response handler needs to deserialize its reply.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.CrowdfundingOrderVoModel;
import com.ixlelor.artgoer.data.Response3;

class CrowdfundingOrderTypeToken extends TypeToken<Response3<CrowdfundingOrderVoModel>>{

	final CrowdfundingOrderResponseHandler responseHandler;

	CrowdfundingOrderTypeToken(final CrowdfundingOrderResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

}
