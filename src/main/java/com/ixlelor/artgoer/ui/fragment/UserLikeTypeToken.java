/*
 * Captures the generic type Response2<UserLikeModel> so that Gson can deserialize the works
 * response; owner is only stored.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserLikeModel;

class UserLikeTypeToken extends TypeToken<Response2<UserLikeModel>> {

	final UserLikeResponseHandler owner;

	UserLikeTypeToken(UserLikeResponseHandler owner) {
		super();
		this.owner = owner;
	}

}
