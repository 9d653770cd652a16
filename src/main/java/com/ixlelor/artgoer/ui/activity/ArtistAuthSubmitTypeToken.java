/*
 * Captures Response2<UserModel> as a Gson type so the submit handler can deserialize the generic
 * reply despite erasure.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserModel;

class ArtistAuthSubmitTypeToken extends com.google.gson.reflect.TypeToken<Response2<UserModel>> {

	final ArtistAuthSubmitHandler handler;

	ArtistAuthSubmitTypeToken(ArtistAuthSubmitHandler artistAuthSubmitHandler) {
		super();
		handler = artistAuthSubmitHandler;
	}
}
