/*
 * Captures Response2<HuatiHomeListModel> for Gson; getType reads the type argument from this
 * subclass's declared superclass.
 */
package com.ixlelor.artgoer.business.found;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.HuatiHomeListModel;
import com.ixlelor.artgoer.data.Response2;

class TopicLabelTypeToken extends TypeToken<Response2<HuatiHomeListModel>> {

    final TopicLabelResponseHandler handler;

    TopicLabelTypeToken(TopicLabelResponseHandler topicLabelResponseHandler) {
        this.handler = topicLabelResponseHandler;
    }
}
