/*
 * Subclassing fastjson's TypeReference records the full generic type Response4<ArtistHuodongModel>
 * so JSON.parseObject can build it; the handler field only holds the creating handler.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.ArtistHuodongModel;
import com.ixlelor.artgoer.data.Response4;

class ArtistWorkListTypeReference extends TypeReference<Response4<ArtistHuodongModel>> {

    final ArtistWorkListResponseHandler handler;

    ArtistWorkListTypeReference(ArtistWorkListResponseHandler handler) {
        super();
        this.handler = handler;
    }
}
