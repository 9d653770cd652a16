/*
 * Gives fastjson the full type Response3<TopicGroupList>, which the TypeReference base reads from
 * this subclass's generic superclass.
 */
package com.ixlelor.artgoer.business.found;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicGroupList;

class TopicGroupListTypeReference extends TypeReference<Response3<TopicGroupList>> {

    final TopicGroupListResponseHandler handler;

    TopicGroupListTypeReference(TopicGroupListResponseHandler topicGroupListResponseHandler) {
        this.handler = topicGroupListResponseHandler;
    }
}
