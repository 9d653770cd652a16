/*
 * Completes the request AttentionClickListener3 sends for an author already watched. Any
 * successful HTTP response sets the shared model's isWatch to 0 and restyles the holder's button,
 * while failure only shows a toast.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class UnwatchResponseHandler extends AsyncHttpResponseHandler {
    final AttentionClickListener3 listener;

    UnwatchResponseHandler(AttentionClickListener3 listener) {
        this.listener = listener;
    }

    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        ToastUtil.showToast(listener.outer.context, "网络不给力哦");

    }

    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        listener.model.isWatch = 0;
        listener.outer.updateAttention(0);
    }
}
