/*
 * Captures Response3<TopicVoModel> as a runtime generic type so fastjson can parse the topic list
 * reply; TopicListResponseHandler2 creates one per response.
 */
package com.ixlelor.artgoer.business.found;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;

class TopicListTypeReference extends TypeReference<Response3<TopicVoModel>> {
	
	final TopicListResponseHandler2 owner;
	
	TopicListTypeReference(TopicListResponseHandler2 owner) {
		this.owner = owner;
	}
	
}
