/*
 * Captures the generic type Response of RichTextCommentModel so Gson can decode a comment-list
 * page; parent only keeps the creating handler.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response;
import com.ixlelor.artgoer.data.RichTextCommentModel;

class CommentListTypeToken extends TypeToken<Response<RichTextCommentModel>> {
    final CommentListLoadHandler parent;

    CommentListTypeToken(CommentListLoadHandler handler) {
        parent = handler;
    }
}
