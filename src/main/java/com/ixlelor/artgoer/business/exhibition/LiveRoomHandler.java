/*
 * Handles the live room lookup for HomeBuyActivity. A reply with status 200 is mapped with Gson
 * into a Response2 of LiveOnfferLine; if its channelStatus is 1 the live video player opens with
 * the pull URL, chat room id, channel id and the full result, otherwise the live start/end screen
 * opens. A non-200 status, a JSONException and a transport failure also open that start/end
 * screen.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import java.lang.reflect.Type;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LiveRoomHandler extends AsyncHttpResponseHandler {

    final HomeBuyActivity activity;

    LiveRoomHandler(HomeBuyActivity homeBuyActivity) {
        this.activity = homeBuyActivity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] responseBody) {
        try {
            String str = new String(responseBody);
            JSONObject object = new JSONObject(str);
            Logger.verbose("直播房间数据:" + str);
            // The status is checked on the raw JSONObject first, so Gson maps the body only for
            // 200 replies.
            String status = object.getString("status");
            if (status.equals("200")) {
                Type type = new LiveRoomResponseType(this).getType();
                Response2<LiveOnfferLine> response2 = new Gson().fromJson(str, type);
                if (response2.getResult().channelStatus.equals("1")) {


                    // The last argument is true only when screenType equals "1".
                    ActivityNavigator.playLiveVideo(activity, response2.getResult().rtmpPullUrl,
                            response2.getResult().chatRoomId, response2.getResult().channelId, response2.getResult(), response2.getResult().screenType.equals("1") ? true : false);

                } else {
                    ActivityNavigator.openLiveStartEnd(activity);
                }

            } else {
                ActivityNavigator.openLiveStartEnd(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ActivityNavigator.openLiveStartEnd(activity);
        }

    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
        ActivityNavigator.openLiveStartEnd(activity);
    }
}
