/*
 * Lets Gson see the full type Response<RichTextCommentModel> at runtime through the subclass's
 * generic superclass, and keeps the callback that created it.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response;
import com.ixlelor.artgoer.data.RichTextCommentModel;

/**
 * Gson type token for a page of answers, Response<RichTextCommentModel>.
 */
class AnswersTypeToken extends TypeToken<Response<RichTextCommentModel>> {

    final AnswersRequestCallback owner;

    AnswersTypeToken(AnswersRequestCallback owner) {
        this.owner = owner;
    }
}
