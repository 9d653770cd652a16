/*
 * Captures the generic type Response2 of RichTextReplyModel so Gson can decode a single reply; the
 * activity field is only stored.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.RichTextReplyModel;

class ReplyResponseType extends TypeToken<Response2<RichTextReplyModel>> {
    final RichTextCommentDetailActivity activity;

    ReplyResponseType(RichTextCommentDetailActivity activity) {
        this.activity = activity;
    }
}
