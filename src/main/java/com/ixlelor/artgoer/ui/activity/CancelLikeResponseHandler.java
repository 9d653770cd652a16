/*
 * Reads the JSON status of the unlike reply for QAActivity. Status 200 clears topic.likes and sets
 * the plain favourite icon, and 1001 opens login. Any other status, and any HTTP failure, shows
 * the unlike failure toast. A body without a readable status is only printed.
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
 * Result of removing a like on the question; the state and icon change only after the server confirms.
 */
class CancelLikeResponseHandler extends AsyncHttpResponseHandler {

    final QAActivity activity;

    CancelLikeResponseHandler(QAActivity act) {
        activity = act;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtil.show(activity, "取消喜欢失败");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String response = new String(responseBody);
            Logger.warn("取消喜欢" + response);
            // getString throws JSONException when status is missing, which lands in the catch with
            // no toast.
            String status = new JSONObject(response).getString("status");
            if (status.equals("200")) {
                activity.topic.likes = false;
                activity.titleBar.getRight_left_Button().setImageResource(R.drawable.icon_favorite);
            } else if (status.equals("1001")) {
                ActivityNavigator.openLogin((Context) activity);
            } else {
                ToastUtil.show(activity, "取消喜欢失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
