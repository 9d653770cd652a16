/*
 * Type token that captures Response2<LiveUserMessage> so Gson can parse the online-member reply
 * into that generic type; the stored owner plays no part in this.
 */
package com.ixlelor.artgoer.live.util;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.LiveUserMessage;
import com.ixlelor.artgoer.data.Response2;

class OnlineMemberTypeToken extends TypeToken<Response2<LiveUserMessage>> {

	final OnlineMemberResponseHandler owner;

	OnlineMemberTypeToken(OnlineMemberResponseHandler owner) {
		this.owner = owner;
	}
}
