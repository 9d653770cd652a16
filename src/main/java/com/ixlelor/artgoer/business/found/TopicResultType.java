/*
 * Gson TypeToken subclass capturing Response2<TopicTotalVoModel>, so the response handler can
 * parse the generic reply.
 */
package com.ixlelor.artgoer.business.found;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.TopicTotalVoModel;

class TopicResultType extends TypeToken<Response2<TopicTotalVoModel>> {
    final TopicResponseHandler owner;

    TopicResultType(TopicResponseHandler owner) {
        this.owner = owner;
    }
}
