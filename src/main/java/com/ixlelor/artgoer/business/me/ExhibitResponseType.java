/*
 * Subclassing fastjson's TypeReference keeps the full Response3<CollectExhibitModel> type, so
 * parseObject can build a list of exhibit models.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.CollectExhibitModel;
import com.ixlelor.artgoer.data.Response3;

class ExhibitResponseType extends TypeReference<Response3<CollectExhibitModel>> {
    final CollectExhibitFragment fragment;

    ExhibitResponseType(CollectExhibitFragment fragment) {
        this.fragment = fragment;
    }
}
