/*
 * Keeps the wildcard type Response<?> available for fastjson's parseObject and holds the handler
 * that creates it.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response;

class EnlistResponseType extends TypeReference<Response<?>> {
    final EnlistResponseHandler handler;

    EnlistResponseType(EnlistResponseHandler handler) {
        this.handler = handler;
    }
}
