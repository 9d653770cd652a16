/*
 * Completes the request AttentionClickListener3 sends for an author not yet watched. Any
 * successful HTTP response sets the shared model's isWatch to 1 and restyles the holder's button,
 * while failure only shows a toast.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class WatchResponseHandler extends AsyncHttpResponseHandler {
    final AttentionClickListener3 listener;

    WatchResponseHandler(AttentionClickListener3 listener) {
        this.listener = listener;
    }

    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        ToastUtil.showToast(listener.outer.context, "网络不给力哦");

    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        listener.model.isWatch = 1;
        listener.outer.updateAttention(1);
    }
}
