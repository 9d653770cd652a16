/*
 * Handles the reply to a like or unlike request sent by TopicBottomBar. The new state is not read
 * from the reply. On status "200" the handler flips the topic's praise flag itself and redraws the
 * heart. On "1001" it opens login instead.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

class PraiseToggleHandler extends AsyncHttpResponseHandler {
    final TopicBottomBar bottomBar;

    PraiseToggleHandler(TopicBottomBar instance) {
        super();
        bottomBar = instance;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        // Failures are only logged, so the flag and the heart keep their old state.
        Logger.err("添加喜欢失败" + (responseBody == null ? "" : new String(responseBody)));
    }

    @Override
    public void onSuccess(int status, Header[] header, byte[] responseBody) {
        try {
            String json = new String(responseBody);
            Logger.verbose("添加和取消" + json);
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("status");
            if (code.equals("200")) {
                // The toast is chosen from the flag before it is flipped, because a praised topic
                // means the request was an unlike. For example, if isPraise is true, the toast
                // says the like was cancelled, the flag becomes false and the heart turns
                // unpressed.
                if (bottomBar.topic.isPraise()) {
                    ToastUtil.showToast(bottomBar.context, "已取消喜欢");
                } else {
                    ToastUtil.showToast(bottomBar.context, "已喜欢");
                }
                bottomBar.topic.setPraise(!bottomBar.topic.isPraise());
                bottomBar.setHeartState(bottomBar.topic.isPraise());
            } else if (code.equals("1001")) {
                ActivityNavigator.openLogin(bottomBar.context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
