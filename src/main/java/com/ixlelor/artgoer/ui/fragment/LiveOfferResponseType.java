/*
 * Subclassing TypeToken keeps Response2<LiveOnfferLine> available at runtime so Gson can parse
 * into it.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.Response2;

class LiveOfferResponseType extends TypeToken<Response2<LiveOnfferLine>> {
	final TopicDetailHandler handler;

	LiveOfferResponseType(TopicDetailHandler handler) {
		this.handler = handler;
	}
}
