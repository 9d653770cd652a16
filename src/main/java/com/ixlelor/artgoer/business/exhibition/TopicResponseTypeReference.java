/*
 * Fixing the generic argument lets fastjson's JSON.parseObject return a typed
 * Response3<TopicVoModel> for the topic search handler.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;

class TopicResponseTypeReference extends
		TypeReference<Response3<TopicVoModel>> {

	final TopicSearchResponseHandler handler;

	TopicResponseTypeReference(TopicSearchResponseHandler handler) {
		this.handler = handler;
	}

}
