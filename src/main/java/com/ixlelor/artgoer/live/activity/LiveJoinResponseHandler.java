/*
 * Handles the reply to a live room join request for RoomImListActivity. The body is first read as
 * a JSONObject to check its status, and only a status of "200" is parsed again with Gson into a
 * Response2 of LiveOnfferLine, whose result becomes the activity's liveData and is passed to
 * setLiveData. Failed requests and other statuses leave liveData unchanged.
 */
package com.ixlelor.artgoer.live.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LiveJoinResponseHandler extends AsyncHttpResponseHandler {
    final RoomImListActivity activity;

    LiveJoinResponseHandler(RoomImListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int failureCode, Header[] responseHeaders,
                          byte[] responseBody, Throwable error) {
    }

    @Override
    public void onSuccess(int successCode, Header[] responseHeaders,
                          byte[] responseBody) {
        try {
            String resultString = new String(responseBody);
            Logger.verbose("直播加入成员:" + resultString);
            JSONObject statusString = new JSONObject(resultString);
            // getString throws JSONException when status is missing; that case and a body that is
            // not JSON both end in the catch below.
            String status = statusString.getString("status");
            if (status.equals("200")) {
                Type type = new LiveJoinTypeToken(this).getType();
                Response2<LiveOnfferLine> respon3 = new Gson().fromJson(resultString, type);

                activity.liveData = respon3.getResult();
                activity.setLiveData(activity.liveData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
