/*
 * Gson type token for Response3 of TopicVoModel, letting fromJson build the generic wrapper with
 * its typed list; the handler field just keeps its creator.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;

class HomeBuyTopicResponseType extends TypeToken<Response3<TopicVoModel>> {

    final HomeBuyTopicHandler handler;

    HomeBuyTopicResponseType(HomeBuyTopicHandler homeBuyTopicHandler) {
        this.handler = homeBuyTopicHandler;
    }
}
