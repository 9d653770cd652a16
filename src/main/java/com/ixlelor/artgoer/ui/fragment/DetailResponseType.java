/*
 * Subclassing TypeToken keeps the full generic type Response2<ExhibitWorkVoModel> at runtime, so
 * Gson can parse the detail reply into it.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response2;

class DetailResponseType extends
		TypeToken<Response2<ExhibitWorkVoModel>> {
	final DetailResponseHandler responseHandler;

	DetailResponseType(DetailResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}
}
