/*
 * Handles the user message HTTP reply for ArtgoerSysMsgActivity: on success it fades out the empty
 * layout and passes on the Gson-parsed result, and on failure it shows the empty view with a
 * connection-failure message.
 */
package com.ixlelor.artgoer.im.chathx;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserMessageModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class UserMessageResponseHandler extends AsyncHttpResponseHandler {

    UserMessageResponseHandler(ArtgoerSysMsgActivity activity) {
        this.activity = activity;

    }

    final ArtgoerSysMsgActivity activity;

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        // The failure UI steps share one try block, so an exception in any of them is only logged
        // and the later steps are skipped.
        try {
            activity.hideEmptyLayout();
            activity.setEmptyMessage(activity.getString(R.string.connect_fail));
            activity.showDefaultEmptyView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.fadeOutEmptyLayout(100L);
        String json = new String(responseBody);
        // UserMessageResponseType carries the full generic type, so Gson builds Response2 of
        // UserMessageModel rather than raw maps.
        Type type = new UserMessageResponseType()
                .getType();
        Response2<UserMessageModel> response = new Gson().fromJson(json, type);
        activity.onUserMessageLoaded(response.getResult());

    }
}
