/*
 * Handles the response to a reply-delete POST for the reply it was built with. On failure it shows
 * the fragment's load-failure state and hides progress. On success it parses the body as a
 * Response2 with an unknown payload and returns if a login failure is reported; otherwise it
 * removes the reply from the fragment with a delta of -1.
 */
package com.ixlelor.artgoer.business.comment;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ReplyDeleteHandler extends AsyncHttpResponseHandler {
	final WorkCommentFragment				owner;
	/**
	 * Kept so the success callback knows which reply to remove.
	 */
	final ExhibitCommentReplyVoModel	reply;

	ReplyDeleteHandler(WorkCommentFragment co,ExhibitCommentReplyVoModel r){
		owner=co;
		reply=r;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		owner.showLoadFailure();
		owner.hideProgress();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String str = new String(responseBody);
		Type type = new ReplyDeleteTypeToken(this).getType();
		Gson gson=new Gson();
		Response2<?> response=gson.fromJson(str,type);

		if(response.isLoginFailure(owner.activity)){
			return;
		}
		owner.addOrRemoveReply(reply, -1);
	}
}
