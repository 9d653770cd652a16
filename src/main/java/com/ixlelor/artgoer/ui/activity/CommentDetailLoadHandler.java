/*
 * Handles the reply that loads a comment's detail. Success fades out the empty layout and hands
 * the body, decoded as text, to the activity's reply parser. Failure shows the network error and
 * hides the empty layout.
 */
package com.ixlelor.artgoer.ui.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class CommentDetailLoadHandler extends AsyncHttpResponseHandler {
    final RichTextCommentDetailActivity activity;

    CommentDetailLoadHandler(RichTextCommentDetailActivity activity) {
        this.activity = activity;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        try {
            // Exceptions from these UI calls are only printed, so this callback does not throw.
            activity.showNetworkError();
            activity.hideEmptyLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            activity.fadeOutEmptyLayout(100L);
            String response = new String(responseBody);
            activity.parseReply(response);
	}
}
