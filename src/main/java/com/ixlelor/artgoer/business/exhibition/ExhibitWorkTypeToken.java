/*
 * Subclassing TypeToken with a fixed generic argument lets Gson recover
 * Response3<ExhibitWorkVoModel> at runtime for the handler's fromJson call.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

class ExhibitWorkTypeToken extends
		TypeToken<Response3<ExhibitWorkVoModel>> {

	final ExhibitWorkResponseHandler handler;

	ExhibitWorkTypeToken(ExhibitWorkResponseHandler handler) {
		this.handler = handler;
	}

}
