/*
 * Subclasses fastjson's TypeReference so parsing keeps Response3<UserModel>; the handler field
 * only holds the handler that created it.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

class AttentionActivityTalentTypeReference extends TypeReference<Response3<UserModel>> {
    final AttentionActivityTalentHandler handler;

    AttentionActivityTalentTypeReference(AttentionActivityTalentHandler handler){
        super();
        this.handler = handler;
    }

}
