/*
 * Gson type token that carries the generic type Response2<GalleryModel> for
 * OrganizationResponseHandler's parsing.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.Response2;

class GalleryTypeToken extends
		TypeToken<Response2<GalleryModel>> {
	final OrganizationResponseHandler handler;

	GalleryTypeToken(OrganizationResponseHandler handler) {
		this.handler = handler;
	}
}
