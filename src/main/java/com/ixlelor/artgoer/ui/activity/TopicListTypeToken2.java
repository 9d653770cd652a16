/*
 * Gives Gson the generic type Response2<List<TopicVoModel>> through TypeToken subclassing, which
 * keeps the type arguments readable at runtime.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.TopicVoModel;

import java.util.List;

class TopicListTypeToken2 extends TypeToken<Response2<List<TopicVoModel>>> {

	final TopicLabelResponseHandler handler;

	TopicListTypeToken2(TopicLabelResponseHandler handler) {
		super();
		this.handler = handler;
	}

}
