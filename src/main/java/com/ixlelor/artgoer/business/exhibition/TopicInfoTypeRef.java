/*
 * The subclass keeps Response4<TopicDetailInfo> in its superclass signature, where fastjson can
 * still read it despite Java's type erasure.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response4;
import com.ixlelor.artgoer.data.TopicDetailInfo;

/**
 * Subclass that lets fastjson read the generic Response4<TopicDetailInfo> type of the article page.
 */
class TopicInfoTypeRef extends TypeReference<Response4<TopicDetailInfo>> {
	final TopicResponseHandler owner;

	TopicInfoTypeRef(TopicResponseHandler owner) {
		this.owner = owner;
	}
}
