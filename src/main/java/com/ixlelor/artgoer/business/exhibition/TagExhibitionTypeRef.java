/*
 * fastjson type reference that captures Response3<SpecialVoModel> for parsing tag search pages.
 * The owner is only stored.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.SpecialVoModel;

class TagExhibitionTypeRef extends TypeReference<Response3<SpecialVoModel>> {
    final TagExhibitionResponseHandler owner;

    TagExhibitionTypeRef(TagExhibitionResponseHandler owner) {
        this.owner = owner;
    }
}
