/*
 * Handles loading replies on the comment detail screen. Success fades out the empty layout with an
 * argument of 100 and passes the decoded body string to parseReply. Failure shows a network error
 * and hides the empty layout, printing any exception those calls throw.
 */
package com.ixlelor.artgoer.ui.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class RichTextDetailLoadHandler extends AsyncHttpResponseHandler {

    final RichTextCommentDetailActivity activity;

    RichTextDetailLoadHandler(RichTextCommentDetailActivity act) {

        activity = act;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        try {
            activity.showNetworkError();
            activity.hideEmptyLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        activity.fadeOutEmptyLayout(100);
        String response = new String(responseBody);
        activity.parseReply(response);
    }
}
