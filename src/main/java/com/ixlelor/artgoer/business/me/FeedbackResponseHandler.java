/*
 * Handles the reply to a feedback submission. A network failure shows the activity's network
 * error, and a received reply is read as JSON and acted on according to its status field.
 */
package com.ixlelor.artgoer.business.me;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FeedbackResponseHandler extends AsyncHttpResponseHandler {
    final FeedbookActivity activity;

    FeedbackResponseHandler(FeedbookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.showNetworkError();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            final String result = new String(responseBody);
            JSONObject json = new JSONObject(result);
            String status = json.getString("status");
            // Status is compared as a string: "200" shows a success toast and closes the screen,
            // "1001" opens login, and any other value shows a failure toast.
            if (status.equals("200")) {
                ToastUtil.show(activity, "意见反馈成功");
                activity.finish();
            } else if (status.equals("1001")) {
                ActivityNavigator.openLogin((Context) activity);
            } else {
                ToastUtil.show(activity, "意见反馈失败");
            }
        } catch (JSONException e) {
            // A body that is not JSON or has no status field ends up here and only prints the
            // trace, so the user sees nothing.
            e.printStackTrace();
        }
    }
}
