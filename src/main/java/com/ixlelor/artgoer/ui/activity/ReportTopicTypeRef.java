/*
 * Fastjson type reference that keeps the generic type Response4 of TopicVoModel for parsing; the
 * owner field is only stored.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response4;
import com.ixlelor.artgoer.data.TopicVoModel;

class ReportTopicTypeRef extends TypeReference<Response4<TopicVoModel>> {

    final TopicLoadHandler owner;

    ReportTopicTypeRef(TopicLoadHandler owner) {

        this.owner = owner;
    }

}
