/*
 * Gson type token for Response2 of ExhibitVoModel; getType() reads the parameterized supertype,
 * and the handler field just keeps its creator.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.data.Response2;

class ExhibitionDetailResponseType extends TypeToken<Response2<ExhibitVoModel>> {

    final ExhibitionDetailInfoHandler handler;

    ExhibitionDetailResponseType(ExhibitionDetailInfoHandler exhibitionDetailInfoHandler) {
        this.handler = exhibitionDetailInfoHandler;
    }
}
