/*
 * Captures the generic type Response2 of RichTextCommentModel so Gson can decode a posted comment;
 * parent only keeps the creating handler.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.RichTextCommentModel;

class CommentPostTypeToken extends TypeToken<Response2<RichTextCommentModel>> {
    final CommentPostHandler parent;

    CommentPostTypeToken(CommentPostHandler comentposthandler) {
        parent = comentposthandler;
    }
}
