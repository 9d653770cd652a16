/*
 * Gson type token for Response2<?>, used by ReplyDeleteHandler, where only the response's login
 * check matters.
 */
package com.ixlelor.artgoer.business.comment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

class ReplyDeleteTypeToken extends TypeToken<Response2<?>> {
	final ReplyDeleteHandler	owner;

	ReplyDeleteTypeToken(ReplyDeleteHandler handler){
		owner = handler;
	}
}
