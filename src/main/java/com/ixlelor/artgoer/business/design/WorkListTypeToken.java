/*
 * Gson type token capturing Response3<ExhibitWorkVoModel>, so fromJson keeps the generic element
 * type.
 */
package com.ixlelor.artgoer.business.design;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

class WorkListTypeToken extends TypeToken<Response3<ExhibitWorkVoModel>> {
	WorkListTypeToken(WorkListResponseHandler handler) {
		this.handler = handler;
	}

	final WorkListResponseHandler	handler;
}
