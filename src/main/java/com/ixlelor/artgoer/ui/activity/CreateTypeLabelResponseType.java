/*
 * Subclassing fastjson's TypeReference keeps Response4<CreateTypeLabelModel> available at runtime
 * for JSON.parseObject; it also holds the handler that created it.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.CreateTypeLabelModel;
import com.ixlelor.artgoer.data.Response4;

class CreateTypeLabelResponseType extends TypeReference<Response4<CreateTypeLabelModel>> {
    final CreateTypeListResponseHandler handler;

    CreateTypeLabelResponseType(CreateTypeListResponseHandler handler) {
        this.handler = handler;
    }
}
