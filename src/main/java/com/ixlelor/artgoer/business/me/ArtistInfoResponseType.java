/*
 * Captures the generic type Response2<ArtistVoModel> as a TypeToken so Gson can deserialize
 * artist-info replies into it.
 */
package com.ixlelor.artgoer.business.me;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ArtistVoModel;
import com.ixlelor.artgoer.data.Response2;

class ArtistInfoResponseType extends TypeToken<Response2<ArtistVoModel>>{

    final ArtistInfoResponseHandler owner;

    ArtistInfoResponseType(ArtistInfoResponseHandler owner) {
        super();
        this.owner = owner;
    }

}
