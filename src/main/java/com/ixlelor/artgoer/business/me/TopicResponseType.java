/*
 * Captures the generic type Response3<TopicSecondModel> so fastjson can build a typed topic list
 * from JSON text.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicSecondModel;

class TopicResponseType extends TypeReference<Response3<TopicSecondModel>> {
    final TopicResponseHandler owner;

    TopicResponseType(final TopicResponseHandler owner) {
        this.owner = owner;
    }
}
