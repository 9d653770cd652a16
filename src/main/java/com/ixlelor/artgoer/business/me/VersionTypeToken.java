/*
 * Holds the Response2 of UpdateVersion type at runtime for Gson, so a version-check response
 * parses with its nested item type.
 */
package com.ixlelor.artgoer.business.me;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UpdateVersion;

class VersionTypeToken extends TypeToken<Response2<UpdateVersion>> {
	final VersionCheckHandler owner;

	VersionTypeToken(VersionCheckHandler owner) {
		this.owner = owner;
	}
}
