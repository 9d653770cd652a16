/*
 * Subclassing fastjson's TypeReference captures Response3<GalleryModel> for parsing, and the
 * handler field keeps a link to the response handler that made it.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.Response3;

/**
 * 画廊列表 Type 封装
 */
class AttentionGalleryTypeReference
        extends TypeReference<Response3<GalleryModel>>{

    final AttentionGalleryResponseHandler handler;

    AttentionGalleryTypeReference(AttentionGalleryResponseHandler handler){
        super();
        this.handler = handler;
    }
}
