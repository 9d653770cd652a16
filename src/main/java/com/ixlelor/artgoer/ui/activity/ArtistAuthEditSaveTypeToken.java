/*
 * Captures the full generic type Response2<UserModel> so Gson can deserialize into it despite
 * erasure, and also holds the handler that built it.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserModel;

class ArtistAuthEditSaveTypeToken extends com.google.gson.reflect.TypeToken<Response2<UserModel>> {

	final ArtistAuthEditSaveHandler handler;

	ArtistAuthEditSaveTypeToken(ArtistAuthEditSaveHandler artistAuthEditSaveHandler) {
		super();
		handler = artistAuthEditSaveHandler;
	}
}
