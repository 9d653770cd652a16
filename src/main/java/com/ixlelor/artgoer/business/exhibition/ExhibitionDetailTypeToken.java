/*
 * Gson type token that captures Response3<DisplayModel> for parsing an exhibition page reply. The
 * owning handler is only stored.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.Response3;

class ExhibitionDetailTypeToken extends TypeToken<Response3<DisplayModel>> {

    final ExhibitionDetailResponseHandler owner;

    ExhibitionDetailTypeToken(ExhibitionDetailResponseHandler owner) {
        this.owner = owner;
    }
}
