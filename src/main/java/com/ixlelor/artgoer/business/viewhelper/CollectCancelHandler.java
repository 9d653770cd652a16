/*
 * Handles the server reply to a remove-from-collection request sent by TopicBottomBar. On status
 * "200" it shows a toast, clears the topic's collection flag and sets the collect icon back to its
 * normal image. On "1001" it opens the login screen.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

class CollectCancelHandler extends AsyncHttpResponseHandler {
    final TopicBottomBar bottomBar;

    CollectCancelHandler(TopicBottomBar instance) {
        super();
        bottomBar = instance;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        // Failures are only logged. The topic stays marked as collected, so the next click sends a
        // cancel request again.
        Logger.err("添加喜欢失败" + (responseBody == null ? "" : new String(responseBody)));
    }

    @Override
    public void onSuccess(int status, Header[] headers, byte[] responseBody) {
        try {
            String json = new String(responseBody);
            Logger.verbose("取消收藏" + json);
            JSONObject jsonObject = new JSONObject(json);
            // The status is read as a string. Any status other than "200" or "1001" leaves the
            // flag and icon unchanged, and a missing field ends in the catch below.
            String code = jsonObject.getString("status");
            if (code.equals("200")) {
                ToastUtil.showToast(bottomBar.context, "已取消收藏");
                bottomBar.topic.setCollection(false);
                bottomBar.setCollectState(false);
            } else if (code.equals("1001")) {
                ActivityNavigator.openLogin(bottomBar.context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
