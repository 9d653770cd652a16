/*
 * Keeps Response3<UserModel> available at runtime for fastjson's parseObject and holds the
 * GalleryFansLoadHandler that creates it.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

class GalleryFansResponseType extends TypeReference<Response3<UserModel>> {
    final GalleryFansLoadHandler handler;

    GalleryFansResponseType(GalleryFansLoadHandler handler) {
        this.handler = handler;
    }
}
