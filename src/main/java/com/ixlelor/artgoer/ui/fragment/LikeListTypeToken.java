/*
 * Gson type token that carries Response2<UserLikeModel> for LikeListResponseHandler's parsing.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserLikeModel;

class LikeListTypeToken extends TypeToken<Response2<UserLikeModel>> {
	final LikeListResponseHandler handler;

	LikeListTypeToken(LikeListResponseHandler handler) {
		this.handler = handler;
	}
}
