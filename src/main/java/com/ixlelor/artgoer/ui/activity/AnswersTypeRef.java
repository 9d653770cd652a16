/*
 * Carries the generic type Response4<TopicVoModel> to fastjson's parseObject, and keeps the
 * handler that built it.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response4;
import com.ixlelor.artgoer.data.TopicVoModel;

/**
 * fastjson type token for the question's Response4<TopicVoModel>.
 */
class AnswersTypeRef extends TypeReference<Response4<TopicVoModel>> {

    final AnswersResponseHandler owner;

    AnswersTypeRef(AnswersResponseHandler owner) {
        this.owner = owner;
    }
}
