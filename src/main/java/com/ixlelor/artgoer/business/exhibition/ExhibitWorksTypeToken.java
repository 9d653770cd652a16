/*
 * Gson type token that captures the generic type Response3<ExhibitWorkVoModel> so a reply can be
 * parsed into it. The owner is only stored.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

class ExhibitWorksTypeToken extends TypeToken<Response3<ExhibitWorkVoModel>> {
    final ArtHomeWorkResponseHandler owner;

    ExhibitWorksTypeToken(ArtHomeWorkResponseHandler owner) {
        this.owner = owner;
    }
}
