/*
 * Captures the generic type Response3 of ExhibitWorkVoModel so Gson can deserialize the art list
 * into that parameterized type despite erasure.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

class ArtListTypeToken extends TypeToken<Response3<ExhibitWorkVoModel>> {
  final ArtListCallback callback;

  ArtListTypeToken(final ArtListCallback callback) {
    this.callback = callback;
  }
}
