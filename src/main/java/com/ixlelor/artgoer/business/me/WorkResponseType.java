/*
 * Captures the generic type Response3<ExhibitWorkVoModel> so fastjson can build a typed list of
 * works from JSON.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

class WorkResponseType extends TypeReference<Response3<ExhibitWorkVoModel>> {
	final WorkResponseHandler owner;

    WorkResponseType(final WorkResponseHandler owner) {
        this.owner = owner;
    }
}
