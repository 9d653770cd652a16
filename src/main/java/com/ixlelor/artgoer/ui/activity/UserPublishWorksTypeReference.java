/*
 * fastjson TypeReference subclass capturing Response3<ExhibitWorkVoModel>, letting parseObject
 * build typed work models in the reply's data.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

class UserPublishWorksTypeReference extends TypeReference<Response3<ExhibitWorkVoModel>> {

    UserPublishWorksTypeReference(final UserPublishWorksResponseHandler handler) {
        super();
        this.handler = handler;
    }

    final UserPublishWorksResponseHandler handler;
}
