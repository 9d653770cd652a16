/*
 * Decides where a tap on a search result leads, once the room detail response arrives; every
 * screen is opened with the fragment's hostActivity as context. When status is "200", it parses
 * the body with Gson into a Response2 of LiveOnfferLine. A channelStatus of "1" opens the live
 * player, or the login screen when no user is logged in. Other channel states and statuses open
 * the user page for the tapped entry. Failed requests do nothing.
 */
package com.ixlelor.artgoer.live.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import java.lang.reflect.Type;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LiveSearchEnterHandler extends AsyncHttpResponseHandler {

    final LiveSearchListFragment activity;
    final LiveOnfferLine line;
    LiveSearchEnterHandler(LiveSearchListFragment activity,LiveOnfferLine line) {
        this.activity = activity;
        this.line = line;
    }

    public void onFailure(int i, Header[] responseHeaders, byte[] bytes, Throwable throwable) {
    }

    public void onSuccess(int i, Header[] responseHeaders, byte[] bytes) {
        try {
            String json = new String(bytes);
            JSONObject object = new JSONObject(json);
            Logger.verbose("直播房间数据:" + json);
            // A missing status key throws JSONException, which is caught below, and no screen
            // opens.
            if (object.getString("status").equals("200")) {
                Type type = new LiveSearchEnterTypeToken(this).getType();
                // Gson needs the TypeToken's captured type to fill Response2 with LiveOnfferLine
                // rather than raw maps.
                Response2<LiveOnfferLine> model = (Response2<LiveOnfferLine>) new Gson().fromJson(json, type);
                if (model.getResult().channelStatus.equals("1")) {

                    // Without a login only the login screen opens; the tap is not replayed after
                    // signing in.
                    if (!UserInfoModel.getInstance().isLogin()) {
                        ActivityNavigator.openLogin((Context) activity.hostActivity);
                    } else
                        ActivityNavigator.playLiveVideo(activity.hostActivity, model.getResult().rtmpPullUrl, model.getResult().chatRoomId, model.getResult().channelId, model.getResult(), model.getResult().screenType.equals("1"));
                } else {
                    // The channel is not live, so the user page is built from the tapped entry
                    // rather than from the fetched result.
                    ActivityNavigator.openLiveUser(activity.hostActivity, line);
                }
            } else {
                // Any non-"200" status falls back to the same user page.
                ActivityNavigator.openLiveUser(activity.hostActivity, line);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
