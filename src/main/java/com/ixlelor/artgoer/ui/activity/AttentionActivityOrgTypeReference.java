/*
 * Subclasses fastjson's TypeReference so parsing keeps the generic type Response3<GalleryModel>;
 * the stored handler is only the one that created it.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.Response3;

class AttentionActivityOrgTypeReference extends TypeReference<Response3<GalleryModel>> {

    final AttentionActivityOrgHandler handler;

    AttentionActivityOrgTypeReference(AttentionActivityOrgHandler handler) {
        super();
        this.handler = handler;
    }
}
