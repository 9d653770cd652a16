/*
 * fastjson TypeReference subclass capturing Response3<UserModel>, so the fans reply parses into
 * typed UserModel objects.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

class WorksFansTypeReference extends TypeReference<Response3<UserModel>> {

    WorksFansTypeReference(final WorksFansResponseHandler handler) {
        super();
        this.handler = handler;
    }

    final WorksFansResponseHandler handler;
}
