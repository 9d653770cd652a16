/*
 * fastjson type reference that captures Response4<TopicDetailInfo> for parsing the topic detail
 * reply. The owner is only stored.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response4;
import com.ixlelor.artgoer.data.TopicDetailInfo;

class TopicDetailTypeRef extends TypeReference<Response4<TopicDetailInfo>> {

    final TopicDetailResponseHandler owner;

    TopicDetailTypeRef(TopicDetailResponseHandler owner) {
        this.owner = owner;
    }
}
