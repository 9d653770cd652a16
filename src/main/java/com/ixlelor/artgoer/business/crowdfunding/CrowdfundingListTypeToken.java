/*
 * Subclasses Gson's TypeToken so getType() carries the full generic type
 * Response3<CrowdfundingVoModel>, which a plain class literal cannot express after erasure.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.artgoer.data.Response3;

class CrowdfundingListTypeToken extends TypeToken<Response3<CrowdfundingVoModel>>{

	final  CrowdfundingListResponseHandler responseHandler;

	CrowdfundingListTypeToken(final  CrowdfundingListResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

}
