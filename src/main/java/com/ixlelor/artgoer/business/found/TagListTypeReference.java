package com.ixlelor.artgoer.business.found;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.HuatiHomeListModel;
import com.ixlelor.artgoer.data.Response3;

/**
 * Subclass that captures Response3 of HuatiHomeListModel at runtime for fastjson parsing; it also
 * keeps the handler that created it.
 */
class TagListTypeReference extends TypeReference<Response3<HuatiHomeListModel>> {
    final TagListResponseHandler handler;

    TagListTypeReference(TagListResponseHandler handler) {
        this.handler = handler;
    }
}
