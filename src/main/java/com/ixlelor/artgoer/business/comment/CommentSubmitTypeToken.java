/*
 * Subclassing Gson's TypeToken keeps the full generic reply type past erasure, and
 * CommentSubmitHandler creates one for each response.
 */
package com.ixlelor.artgoer.business.comment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.Response2;

/**
 * Captures Response2<ExhibitWorkCommentModel>, the reply to a new work comment, for Gson.
 */
class CommentSubmitTypeToken extends TypeToken<Response2<ExhibitWorkCommentModel>> {

	/**
	 * Not read here, since getType depends only on the superclass's type argument.
	 */
	final CommentSubmitHandler	handler;

	CommentSubmitTypeToken(CommentSubmitHandler commentSubmitHandler){
		handler = commentSubmitHandler;
	}
}
