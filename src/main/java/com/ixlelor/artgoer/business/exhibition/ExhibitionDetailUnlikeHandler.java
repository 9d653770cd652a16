/*
 * Handles the server reply to removing an exhibit from the user's likes: status 200 clears
 * exhibit.likes and restores the title bar button's collect icon, status 1001 opens login, and any
 * other status shows a toast. A transport failure shows the activity's network error view rather
 * than only logging.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ExhibitionDetailUnlikeHandler extends AsyncHttpResponseHandler {

    final ExhibitionDetailActivity activity;

    ExhibitionDetailUnlikeHandler(ExhibitionDetailActivity exhibitionDetailActivity) {
        this.activity = exhibitionDetailActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String str = new String(responseBody);
            Logger.warn("取消喜欢" + str);
            JSONObject object = new JSONObject(str);
            String status = object.getString("status");
            // status is compared as a string; getString returns numeric JSON values as text, and a
            // reply without a status throws JSONException, which is printed with no UI change.
            if (status.equals("200")) {
                activity.exhibit.likes = false;
                activity.titleBar.getRight_left_Button().setImageResource(R.drawable.icon_collect);
            } else if (status.equals("1001")) {
                ActivityNavigator.openLogin(activity);
            } else {
                ToastUtil.show(activity, "添加喜欢失败");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
        activity.showNetworkError();
        // This builds a string from responseBody when one is present, after the error view is
        // shown.
        Logger.warn("添加喜欢失败" + (responseBody == null ? "" : new String(responseBody)));
    }
}
