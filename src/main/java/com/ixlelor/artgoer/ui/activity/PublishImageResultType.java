/*
 * Gson type token used by both the picture and the voice upload callbacks to parse replies whose
 * result is a String.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

/**
 * Reply of a picture or voice upload: the result holds the remote path.
 */
class PublishImageResultType extends TypeToken<Response2<String>> {

	PublishImageResultType() {
		super();
	}
}
