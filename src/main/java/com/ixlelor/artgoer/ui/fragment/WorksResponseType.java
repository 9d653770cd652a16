/*
 * Gson type token for Response3 of ExhibitWorkVoModel, which WorksResponseHandler uses to parse
 * the non-liked works reply.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

class WorksResponseType extends TypeToken<Response3<ExhibitWorkVoModel>> {
    final WorksResponseHandler owner;
    WorksResponseType(WorksResponseHandler owner) {
        this.owner = owner;
    }
}
