/*
 * Completes an unfollow sent by FollowClickListener, reaching the detail helper through that
 * listener's owner field.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class UnfollowResponseHandler extends AsyncHttpResponseHandler {

    final FollowClickListener owner;

    UnfollowResponseHandler(FollowClickListener listener) {
        owner = listener;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        // Clearing the flag in the shared model means the next tap on the button sends a follow
        // request again.
        owner.topic.isWatch = 0;
        owner.owner.setAttentionState(0);
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        // A failed request changes neither the model nor the button; only a network toast appears.
        ToastUtil.showToast(owner.owner.context, "网络不给力哦");
    }
}
