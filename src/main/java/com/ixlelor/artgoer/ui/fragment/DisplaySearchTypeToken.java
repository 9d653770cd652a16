/*
 * Captures the generic type Response2<DisplayModels> so that Gson can deserialize the search
 * response; owner is only stored.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.DisplayModels;
import com.ixlelor.artgoer.data.Response2;

class DisplaySearchTypeToken extends TypeToken<Response2<DisplayModels>> {

	final DisplaySearchHandler owner;

	DisplaySearchTypeToken(DisplaySearchHandler owner) {
		super();
		this.owner = owner;
	}
}
