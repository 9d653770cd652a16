/*
 * Subclassing TypeToken keeps DisplayModels in the class signature, so getType() gives Gson the
 * full Response2 type of the exhibition list reply.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.DisplayModels;
import com.ixlelor.artgoer.data.Response2;

/**
 * Captures the generic type Response2<DisplayModels> of the exhibition list for Gson.
 */
class DisplayModelsTypeToken extends TypeToken<Response2<DisplayModels>> {

	final DisplayListResponseHandler owner;

	DisplayModelsTypeToken(DisplayListResponseHandler owner) {
		super();
		this.owner = owner;
	}
}
