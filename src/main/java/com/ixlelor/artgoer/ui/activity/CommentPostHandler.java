/*
 * Handles the reply to posting a new comment. Success logs the body, decodes it with Gson as a
 * Response2 of one RichTextCommentModel and adds that comment to the activity's list. Failure
 * shows the network error. Each path re-enables the send button in a finally block, pairing with
 * CommentListReplyClickListener, which disables it before submitting.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.RichTextCommentModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class CommentPostHandler extends AsyncHttpResponseHandler {
    final RichTextCommentListActivity activity;

    CommentPostHandler(RichTextCommentListActivity activity) {
        this.activity = activity;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        try {
            activity.hideEmptyLayout();
            activity.showNetworkError();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally, so the button comes back even when the error views throw.
            activity.sendButton.setClickable(true);
        }
    }

    @SuppressWarnings("unchecked")
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A decode or update failure is printed and swallowed: no comment is added, but the button
        // is still re-enabled.
        try {
            activity.fadeOutEmptyLayout(100L);
            String results = new String(responseBody);
            Logger.verbose((new StringBuilder())
                    .append("\u53D1\u8D77\u8BC4\u8BBA\u7ED3\u679C\uFF1A")
                    .append(results).toString());
            Type type = (new CommentPostTypeToken(this)).getType();
            Gson gson = new Gson();
            Response2<RichTextCommentModel> responseObject = (Response2<RichTextCommentModel>) gson.fromJson(results, type);
            activity.addComment(responseObject.getResult());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.sendButton.setClickable(true);
        }
    }
}
