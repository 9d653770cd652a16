/*
 * Gson type token that captures the generic type Response3<ExhibitWorkVoModel>, which
 * ExhibitWorksHandler passes to fromJson when parsing a works page.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

class ExhibitWorkTypeToken2 extends TypeToken<Response3<ExhibitWorkVoModel>> {
    ExhibitWorkTypeToken2(ExhibitWorksHandler handler) {
        this.handler = handler;
    }

    final ExhibitWorksHandler handler;
}
