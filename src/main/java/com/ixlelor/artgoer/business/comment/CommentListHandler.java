/*
 * Handles the response to a comment-list request for a CommentListFm. On failure it clears the
 * progress indicator and shows the load-failure state. On success it parses the JSON body with
 * Gson into a Response2 of ExhibitCommentsVoModel and stops if the response reports a login
 * failure; otherwise it passes the result to the fragment.
 */
package com.ixlelor.artgoer.business.comment;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.ExhibitCommentsVoModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class CommentListHandler extends AsyncHttpResponseHandler {
	final CommentListFm	owner;

	CommentListHandler(CommentListFm fragment){
		owner = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		// The try block means an exception thrown by the fragment calls is only printed.
		try {
			owner.dismissProgress();
			owner.showLoadFailure();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		owner.dismissProgress();
		String str = new String(responseBody);
		// The TypeToken subclass captures the generic type so Gson can build the parameterized
		// Response2.
		Type type = new CommentListTypeToken(this).getType();
		Gson gson=new Gson();
		Response2<ExhibitCommentsVoModel> response=gson.fromJson(str,type);

		if(response.isLoginFailure(owner.getActivity())){
			return;
		}

		owner.updateComments(response.getResult());
	}
}
