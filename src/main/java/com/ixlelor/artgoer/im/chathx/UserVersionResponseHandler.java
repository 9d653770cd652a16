/*
 * Handles the lookup of the chat peer's app version for ChatActivity. A reply whose status is
 * "1001" clears the stored user and opens the login screen, and any other reply passes its data
 * field to onPeerVersionLoaded. When the request fails or the reply can't be read, the input bar
 * is set from the activity's current peerVersionSupported flag instead.
 */
package com.ixlelor.artgoer.im.chathx;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONObject;

class UserVersionResponseHandler extends AsyncHttpResponseHandler {

    UserVersionResponseHandler(ChatActivity activity) {
        this.activity = activity;
    }

    final ChatActivity activity;

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        // With support, the hint reads "write a message" and the send button is black and enabled;
        // without it, the hint says the peer's app version is too old to receive private messages
        // and the button is gray and disabled.
        if (activity.peerVersionSupported) {
            activity.inputEditText.setHint("写消息");
            activity.sendButton.setTextColor(activity.getResources().getColor(R.color.black));
            activity.sendButton.setEnabled(true);
        } else {
            activity.inputEditText.setHint("对方应用版本过低，暂无法收到私信!");
            activity.sendButton.setTextColor(activity.getResources().getColor(R.color.graycolor));
            activity.sendButton.setEnabled(false);
        }

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String json = new String(responseBody);
            Logger.warn("用户版本信息：" + json);
            JSONObject jsonObject = new JSONObject(json);
            // getString throws if status or data is missing, and that lands in the catch below.
            if (jsonObject.getString("status").equals("1001")) {
                ToastUtil.showToast(activity, "登录失效请重新登录");
                UserInfoModel.getInstance().clear();
                ActivityNavigator.openLogin((Context) activity);
            } else {
                String data = jsonObject.getString("data");
                activity.onPeerVersionLoaded(data);

            }

        } catch (Exception e) {
            e.printStackTrace();
            // This is the same fallback as onFailure, so an unreadable reply leaves the input bar
            // as the current flag allows.
            if (activity.peerVersionSupported) {
                activity.inputEditText.setHint("写消息");
                activity.sendButton.setTextColor(activity.getResources().getColor(R.color.black));
                activity.sendButton.setEnabled(true);
            } else {
                activity.inputEditText.setHint("对方应用版本过低，暂无法收到私信!");
                activity.sendButton.setTextColor(activity.getResources().getColor(R.color.graycolor));
                activity.sendButton.setEnabled(false);
            }
        }

    }
}
