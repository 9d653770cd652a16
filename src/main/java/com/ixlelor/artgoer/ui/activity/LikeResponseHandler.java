/*
 * Handles the reply to a like request for the question screen. It parses the body as JSON and
 * branches on its status string. Only status 200 writes the liked state and the pressed favorite
 * icon back into the QAActivity.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of adding a like on the question; the state and icon change only after the server confirms.
 */
class LikeResponseHandler extends AsyncHttpResponseHandler {

    final QAActivity activity;

    LikeResponseHandler(QAActivity act) {
        activity = act;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtil.show(activity, "添加喜欢失败");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String response = new String(responseBody);
            Logger.warn("添加喜欢" + response);
            // The status is read with getString, so a numeric 200 in the JSON still compares equal
            // to "200".
            String status = new JSONObject(response).getString("status");
            if (status.equals("200")) {
                activity.topic.likes = true;
                activity.titleBar.getRight_left_Button().setImageResource(R.drawable.icon_favorite_press);
                ToastUtil.show(activity, "添加喜欢成功");
            } else if (status.equals("1001")) {
                ActivityNavigator.openLogin((Context) activity);
            } else {
                ToastUtil.show(activity, "添加喜欢失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
