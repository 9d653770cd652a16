/*
 * Gson type token that captures Response2 of UserModel, so the artist info reply parses with its
 * generic result type.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserModel;

class ArtistInfoResponseType extends TypeToken<Response2<UserModel>> {
    final ArtistInfoResponseHandler owner;
    ArtistInfoResponseType(ArtistInfoResponseHandler owner){
        this.owner = owner;
    }
}
