/*
 * Handles the server reply to adding an exhibit to the user's likes. The body is read as JSON and
 * its status field picks the outcome: on 200 the activity's exhibit is marked liked and the title
 * bar button gets the pressed icon, on 1001 the login screen opens, and any other status shows a
 * toast.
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

class ExhibitionDetailLikeHandler extends AsyncHttpResponseHandler {

    final ExhibitionDetailActivity activity;

    ExhibitionDetailLikeHandler(ExhibitionDetailActivity exhibitionDetailActivity) {
        this.activity = exhibitionDetailActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String str = new String(responseBody);
            Logger.warn("添加喜欢" + str);
            JSONObject object = new JSONObject(str);
            // getString also returns numeric JSON values as text, so a status sent as the number
            // 200 still matches; a missing status throws JSONException, which is only printed.
            String status = object.getString("status");
            if (status.equals("200")) {
                activity.exhibit.likes = true;
                activity.titleBar.getRight_left_Button().setImageResource(R.drawable.icon_favorite_press);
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
        // No error view is shown here, only the log, and a null body is logged as an empty
        // string.
        Logger.warn("添加喜欢失败" + (responseBody == null ? "" : new String(responseBody)));
    }

}
