/*
 * Gson type token that keeps Response2 of TopicInfoListModel for TopicListHandler; the owner field
 * is only stored.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.TopicInfoListModel;

class TopicListTypeToken extends TypeToken<Response2<TopicInfoListModel>> {

    final TopicListHandler owner;

    TopicListTypeToken(TopicListHandler owner) {

        this.owner = owner;
    }

}
