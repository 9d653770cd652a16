/*
 * Carries the generic type Response2<UserModel> for Gson in LoginResponseHandler; the stored
 * handler reference plays no part in the type.
 */
package com.ixlelor.artgoer.business.accout;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserModel;

class LoginUserTypeToken extends TypeToken<Response2<UserModel>> {
	final LoginResponseHandler handler;

	LoginUserTypeToken(LoginResponseHandler handler) {
		this.handler = handler;
	}
}
