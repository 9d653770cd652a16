/*
 * Subclassing TypeToken keeps the full generic type Response<ExhibitWorkCommentModel> at runtime,
 * so Gson can parse the comment reply into it.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.Response;

class CommentsResponseType extends
		TypeToken<Response<ExhibitWorkCommentModel>> {
	final CommentsResponseHandler2 responseHandler;

	CommentsResponseType(CommentsResponseHandler2 responseHandler) {
		this.responseHandler = responseHandler;
	}
}
