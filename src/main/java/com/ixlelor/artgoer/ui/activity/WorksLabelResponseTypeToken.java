/*
 * Captures Response<WorksLabelDatabaseVoModel> as a Gson type, so the label handler gets a wrapper
 * whose result holds typed label models.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response;
import com.ixlelor.artgoer.data.WorksLabelDatabaseVoModel;

class WorksLabelResponseTypeToken extends TypeToken<Response<WorksLabelDatabaseVoModel>> {

    WorksLabelResponseTypeToken(final WorksLabelResponseHandler handler) {
        super();
        this.handler = handler;
    }

    final WorksLabelResponseHandler handler;
}
