/*
 * Subclassing TypeToken with a concrete type argument lets Gson read the full generic type at
 * runtime. The handler is kept as a field.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.RichTextCommentModel;

class RichTextCommentResponseType extends TypeToken<Response2<RichTextCommentModel>> {
	
	RichTextCommentResponseType(AnswerResponseHandler handler) {
		this.handler = handler;
	}
	
	final AnswerResponseHandler handler;

}
