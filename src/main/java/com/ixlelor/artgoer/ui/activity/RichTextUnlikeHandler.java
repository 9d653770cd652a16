/*
 * Processes the cancel-favourite response. Status "200" clears topic.likes and restores the plain
 * favourite icon, "1001" opens login, and any other status shows a toast. HTTP failures are only
 * logged, with the body when there is one. Unlike RichTextLikeHandler, success shows no toast.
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

class RichTextUnlikeHandler extends AsyncHttpResponseHandler {

    final RichTextCommentActivity activity;

    RichTextUnlikeHandler(RichTextCommentActivity act) {

        activity = act;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        Logger.warn("添加喜欢失败" + (responseBody != null ? new String(responseBody) : ""));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        try {
            String response = new String(responseBody);
            Logger.warn("取消喜欢" + response);
            JSONObject object = new JSONObject(response);
            // A body without a status key throws JSONException, which is printed and leaves the
            // like state and icon as they were.
            String status = object.getString("status");
            if (status.equals("200")) {
                activity.topic.likes = false;
                activity.titleBar.getRight_left_Button().setImageResource(R.drawable.icon_favorite);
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
