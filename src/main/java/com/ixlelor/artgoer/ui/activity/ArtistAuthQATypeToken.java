/*
 * Captures Response2<UserModel> as a Gson type so the Q&A handler's reply keeps its generic result
 * type after erasure.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserModel;

class ArtistAuthQATypeToken extends com.google.gson.reflect.TypeToken<Response2<UserModel>> {

	final ArtistAuthQAHandler handler;

	ArtistAuthQATypeToken(ArtistAuthQAHandler artistAuthQAHandler) {
		super();
		handler = artistAuthQAHandler;
	}
}
