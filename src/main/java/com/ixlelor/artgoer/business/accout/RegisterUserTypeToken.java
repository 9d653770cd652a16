/*
 * Gives RegisterResponseHandler the full generic type Response2<UserModel> for Gson; the handler
 * field has no effect on the captured type.
 */
package com.ixlelor.artgoer.business.accout;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserModel;

class RegisterUserTypeToken extends TypeToken<Response2<UserModel>> {
	final RegisterResponseHandler handler;

	RegisterUserTypeToken(RegisterResponseHandler handler) {
		this.handler = handler;
	}
}
