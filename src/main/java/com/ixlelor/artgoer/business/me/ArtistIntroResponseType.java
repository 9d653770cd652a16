/*
 * Holds the generic type Response2<ArtistVoModel> as a Gson TypeToken, so the intro reply
 * deserializes with an ArtistVoModel result.
 */
package com.ixlelor.artgoer.business.me;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ArtistVoModel;
import com.ixlelor.artgoer.data.Response2;

class ArtistIntroResponseType extends TypeToken<Response2<ArtistVoModel>>{

    final ArtistIntroResponseHandler owner;

    ArtistIntroResponseType(ArtistIntroResponseHandler owner) {
        super();
        this.owner = owner;
    }

    
}
