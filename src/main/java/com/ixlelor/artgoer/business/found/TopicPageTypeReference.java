/*
 * Captures Response3<TopicVoModel> as a runtime generic type for fastjson, with a
 * RankResponseHandler as its owner.
 */
package com.ixlelor.artgoer.business.found;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;

class TopicPageTypeReference extends TypeReference<Response3<TopicVoModel>> {
	
	final RankResponseHandler owner;
	
	TopicPageTypeReference(RankResponseHandler owner) {
		this.owner = owner;
	}
	
}
