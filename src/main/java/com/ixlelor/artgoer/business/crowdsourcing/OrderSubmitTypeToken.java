/*
 * OrderSubmitCallback creates one per reply. The held callback is not read, and only the captured
 * type is used.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

/**
 * Captures the type Response2<String> for Gson.
 */
class OrderSubmitTypeToken extends TypeToken<Response2<String>>
{

	OrderSubmitTypeToken(OrderSubmitCallback callback)
	{
		this.callback = callback;
	}

	final OrderSubmitCallback callback;
}
