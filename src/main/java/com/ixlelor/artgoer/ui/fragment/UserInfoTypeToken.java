package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserModel;

/**
 * Keeps the generic Response2<UserModel> type for Gson.
 */
class UserInfoTypeToken extends TypeToken<Response2<UserModel>> {
	final UserInfoResponseHandler owner;

	UserInfoTypeToken(UserInfoResponseHandler owner) {
		this.owner = owner;
	}
}
