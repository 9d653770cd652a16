/*
 * Keeps Response3<UserModel> available for fastjson's parseObject and holds the FansLoadHandler
 * that creates it.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

class FansResponseType extends TypeReference<Response3<UserModel>> {
    final FansLoadHandler handler;

    FansResponseType(FansLoadHandler handler) {
        this.handler = handler;
    }
}
