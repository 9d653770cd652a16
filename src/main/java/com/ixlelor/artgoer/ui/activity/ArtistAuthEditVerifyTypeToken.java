/*
 * Captures Response2 with a wildcard result type for Gson; the handler reads only its status and
 * message, not a typed payload.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.artgoer.data.Response2;

class ArtistAuthEditVerifyTypeToken extends com.google.gson.reflect.TypeToken<Response2<?>> {

	final ArtistAuthEditVerifyHandler handler;

	ArtistAuthEditVerifyTypeToken(ArtistAuthEditVerifyHandler artistAuthEditVerifyHandler) {
		super();
		handler = artistAuthEditVerifyHandler;
	}
}
