/*
 * Captures the generic type Response2<String> for Gson; the handler reference is only stored.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

class AddUploadResultType extends TypeToken<Response2<String>>
{

	AddUploadResultType(AddUploadResponseHandler handler)
	{
		super();
		this.handler = handler;
	}

	final AddUploadResponseHandler handler;
}
