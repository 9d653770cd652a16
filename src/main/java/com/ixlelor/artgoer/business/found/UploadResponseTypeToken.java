/*
 * Gson type token that captures Response2<String>, so the upload result string can be read from
 * the image upload reply.
 */
package com.ixlelor.artgoer.business.found;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

class UploadResponseTypeToken extends TypeToken<Response2<String>> {

	final ImageUploadResponseHandler owner;
	
	UploadResponseTypeToken(ImageUploadResponseHandler owner) {
		this.owner = owner;
	}
	
}
