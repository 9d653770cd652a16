/*
 * Subclasses fastjson's TypeReference so parsing keeps Response3<UserModel>; the handler field
 * only records its creator.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

class AttentionTalentTypeReference extends TypeReference<Response3<UserModel>> {

    final AttentionTalentResponseHandler handler;

    AttentionTalentTypeReference(AttentionTalentResponseHandler handler){
        super();
        this.handler = handler;
    }
}
