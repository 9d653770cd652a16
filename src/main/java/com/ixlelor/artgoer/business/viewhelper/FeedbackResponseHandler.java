/*
 * Answers the feedback post sent by TopicDetailViewHelper.sendFeedback with a short toast on the
 * owner's context.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class FeedbackResponseHandler extends AsyncHttpResponseHandler {

    final TopicDetailViewHelper owner;

    FeedbackResponseHandler(TopicDetailViewHelper helper) { owner = helper; }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        Toast.makeText(owner.context, "感谢您的反馈！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

        // The failure path also thanks the user, so the toast looks much the same whatever the
        // outcome.
        Toast.makeText(owner.context, "感谢您的反馈", Toast.LENGTH_SHORT).show();
    }
}
