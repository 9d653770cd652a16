/*
 * Reports the result of an enlist request. The body is parsed with fastjson into a Response, and
 * its status string picks which toast appears. A network failure calls showNetworkError instead.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class EnlistResponseHandler extends AsyncHttpResponseHandler {

    final EnlistActivity activity;

    EnlistResponseHandler(EnlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        String result = new String(responseBody);

        Response<?> itemResponse = JSON.parseObject(result,
                new EnlistResponseType(this));
        // equals is called on each literal, so a null status falls through to the last branch.
        // Only "10007" shows the server's own message; the other statuses show fixed toasts.
        if ("10007".equals(itemResponse.getStatus())) {
            ToastUtil.show(activity, itemResponse.getMessage());
        } else if ("0".equals(itemResponse.getStatus())) {
            ToastUtil.show(activity, "");
        } else if ("1".equals(itemResponse.getStatus())) {
            ToastUtil.show(activity, "");
        } else {
            ToastUtil.show(activity, "");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                               Throwable throwable) {
        activity.showNetworkError();
    }
}
