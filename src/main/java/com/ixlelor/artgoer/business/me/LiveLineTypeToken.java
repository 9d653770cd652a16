package com.ixlelor.artgoer.business.me;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.Response2;

/**
 * Carries the generic type Response2<LiveOnfferLine> for Gson.
 */
class LiveLineTypeToken extends TypeToken<Response2<LiveOnfferLine>> {

	final LiveLineHandler owner;

	LiveLineTypeToken(LiveLineHandler owner) {
		this.owner = owner;
	}
}
