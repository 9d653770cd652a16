/*
 * Finishes the request sent when an already watched user is tapped. Success sets the user model to
 * not watched and redraws the helper's attention state from it. Failure shows a toast and leaves
 * both the model and the view as they were.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class UnwatchResponseHandler2 extends AsyncHttpResponseHandler {
    final WatchToggleListener parent;

    UnwatchResponseHandler2(WatchToggleListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        ToastUtil.showToast(parent.helper.context, "网络不给力哦");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        parent.model.setWatch(false);
        parent.helper.setAttentionState(parent.model.isWatch());
    }
}
