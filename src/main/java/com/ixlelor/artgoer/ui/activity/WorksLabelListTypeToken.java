/*
 * Gson TypeToken subclass capturing List<WorksLabelDatabaseVoModel>, giving a parse type for a
 * bare list of label models.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.WorksLabelDatabaseVoModel;

import java.util.List;

class WorksLabelListTypeToken extends TypeToken<List<WorksLabelDatabaseVoModel>> {

    WorksLabelListTypeToken(final WorksLabelActivity activity) {
        super();
        this.activity = activity;
    }

    final WorksLabelActivity activity;
}
