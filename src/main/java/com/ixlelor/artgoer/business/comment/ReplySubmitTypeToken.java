/*
 * Gson type token for Response2<ExhibitCommentReplyVoModel>, letting ReplySubmitHandler
 * deserialize the newly created reply; the owner reference is only stored.
 */
package com.ixlelor.artgoer.business.comment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.data.Response2;

class ReplySubmitTypeToken extends TypeToken<Response2<ExhibitCommentReplyVoModel>> {
	final ReplySubmitHandler	owner;

	ReplySubmitTypeToken(ReplySubmitHandler handler){
		owner = handler;
	}
}
