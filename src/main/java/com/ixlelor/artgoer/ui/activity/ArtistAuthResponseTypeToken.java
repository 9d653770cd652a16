/*
 * Gives Gson the type Response2<?> for the certification reply, and keeps the handler that created
 * it.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.artgoer.data.Response2;

class ArtistAuthResponseTypeToken extends com.google.gson.reflect.TypeToken<Response2<?>> {

	final ArtistAuthResponseHandler handler;

	ArtistAuthResponseTypeToken(ArtistAuthResponseHandler artistAuthResponseHandler) {
		super();
		handler = artistAuthResponseHandler;
	}
}
