/*
 * Gson type token that fixes the generic type Response2<ExhibitCommentsVoModel> for
 * CommentListHandler; the owner field is only stored.
 */
package com.ixlelor.artgoer.business.comment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitCommentsVoModel;
import com.ixlelor.artgoer.data.Response2;

class CommentListTypeToken extends TypeToken<Response2<ExhibitCommentsVoModel>> {
	final CommentListHandler	owner;

	CommentListTypeToken(CommentListHandler handler){
		owner = handler;
	}
}
