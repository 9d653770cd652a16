/*
 * TypeReference subclass that gives fastjson the generic type Response2<LiveUserPlayModel> when
 * LiveUserPlayResponseHandler parses its body; the handler reference is only stored.
 */
package com.ixlelor.artgoer.live.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.LiveUserPlayModel;
import com.ixlelor.artgoer.data.Response2;

class LiveUserPlayTypeReference extends TypeReference<Response2<LiveUserPlayModel>> {
	final LiveUserPlayResponseHandler handler;

	LiveUserPlayTypeReference(LiveUserPlayResponseHandler handler) {
		super();
		this.handler = handler;
	}
}
