/*
 * Decides where a tap on a live people entry leads, once the room detail response arrives. When
 * status is "200", it parses the body with Gson into a Response2 of LiveOnfferLine. A
 * channelStatus of "1" opens the live player, or the login screen if no user is logged in. Any
 * other channelStatus or status opens the user page for the list entry this handler was built
 * with. Failed requests are ignored.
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

class LiveRoomEnterHandler extends AsyncHttpResponseHandler {

    final LivePeopleListActivity activity;
    final LiveOnfferLine line;

    LiveRoomEnterHandler(LivePeopleListActivity activity, LiveOnfferLine line) {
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
            // The JSON is parsed twice: org.json reads status first, and Gson maps the full body
            // only for "200". A missing status key throws JSONException, which is caught below,
            // and no screen opens.
            if (object.getString("status").equals("200")) {
                Type type = new LiveRoomEnterTypeToken(this).getType();
                // The TypeToken subclass keeps the generic type, so Gson fills Response2 with
                // LiveOnfferLine.
                Response2<LiveOnfferLine> model = (Response2<LiveOnfferLine>) new Gson().fromJson(json, type);
                if (model.getResult().channelStatus.equals("1")) {

                    // Playback needs a logged-in user; without one only the login screen opens,
                    // and nothing here retries playback afterwards.
                    if (!UserInfoModel.getInstance().isLogin()) {
                        ActivityNavigator.openLogin((Context) activity);
                    } else

                        ActivityNavigator.playLiveVideo(activity, model.getResult().rtmpPullUrl, model.getResult().chatRoomId, model.getResult().channelId, model.getResult(), model.getResult().screenType.equals("1"));
                } else {
                    // The channel is not live, so this falls back to the user page built from the
                    // tapped list entry, not the fetched result.
                    ActivityNavigator.openLiveUser(activity, line);
                }
            } else {
                // Any non-"200" status also leads to the user page.
                ActivityNavigator.openLiveUser(activity, line);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
