/*
 * fastjson type reference for the Response3 list type that the response handler parses.
 * Subclassing captures the generic type; the handler field keeps the creating handler.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UmengPushListModel;

class UmengReplyListTypeReference extends TypeReference<Response3<UmengPushListModel>> {
     final UmengReplyListResponseHandler handler;

    UmengReplyListTypeReference(UmengReplyListResponseHandler handler) {
        this.handler = handler;
    }
}
