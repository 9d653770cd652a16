/*
 * Gson type token that captures Response2 of ExhibitVoModel, so the exhibit detail reply keeps its
 * generic result type.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.data.Response2;

class ExhibitDetailResponseType extends TypeToken<Response2<ExhibitVoModel>> {
    final ExhibitDetailResponseHandler owner;
    ExhibitDetailResponseType(ExhibitDetailResponseHandler owner){
        this.owner = owner;
    }
}
