/*
 * Handles the live-room detail response for HomeBannerFm. The live video player opens only when
 * the status is "200" and the parsed result has channelStatus "1". Every other outcome opens the
 * live start/end screen instead: an HTTP failure, another status, a missing result, another
 * channel status, or a JSON or Gson parse error.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import java.lang.reflect.Type;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TopicDetailHandler extends AsyncHttpResponseHandler {
    final HomeBannerFm fragment;

    TopicDetailHandler(HomeBannerFm fragment) {
        this.fragment = fragment;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ActivityNavigator.openLiveStartEnd(this.fragment.activity);
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String str = new String(responseBody);
            JSONObject json = new JSONObject(str);
            Logger.verbose("直播房间数据:" + str);
            if (json.getString("status").equals("200")) {
                // Gson needs the full generic Type here to build the nested result object inside
                // Response2.
                Type liveOfferType = new LiveOfferResponseType(this).getType();
                Response2<LiveOnfferLine> museumResponseResult = (Response2<LiveOnfferLine>) new Gson().fromJson(str, liveOfferType);
                // Both string checks use "1".equals, so a null channelStatus or screenType counts
                // as not "1" instead of throwing.
                if (museumResponseResult != null && museumResponseResult.getResult() != null && "1".equals(museumResponseResult.getResult().channelStatus)) {
                    // A screenType of "1" passes true as the final flag, and any other value
                    // passes false.
                    ActivityNavigator.playLiveVideo(this.fragment.activity, museumResponseResult.getResult().rtmpPullUrl, museumResponseResult.getResult().chatRoomId, museumResponseResult.getResult().channelId, museumResponseResult.getResult(), "1".equals(museumResponseResult.getResult().screenType));
                    return;
                }
                ActivityNavigator.openLiveStartEnd(this.fragment.activity);
                return;
            }
            ActivityNavigator.openLiveStartEnd(this.fragment.activity);
        } catch (JSONException | JsonParseException e) {
            e.printStackTrace();
            // Parse errors fall back to the same start/end screen as the other failure paths.
            ActivityNavigator.openLiveStartEnd(this.fragment.activity);
        }
    }
}
