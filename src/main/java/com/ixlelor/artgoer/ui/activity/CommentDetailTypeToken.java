/*
 * Captures the generic type Response2 of RichTextCommentModel so Gson can decode a comment-detail
 * reply; parent only stores the creating handler.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.RichTextCommentModel;

class CommentDetailTypeToken extends TypeToken<Response2<RichTextCommentModel>> {
    final CommentDetailRefreshHandler parent;

    CommentDetailTypeToken(CommentDetailRefreshHandler comentdetailrefreshhandler) {
    	parent = comentdetailrefreshhandler;
    }
}
