/*
 * Handles the response to a works request from FoundWorkActivity. It stops the list's refresh
 * indicator, hides the empty layout, parses the JSON body with Gson, and passes the result to
 * onWorksLoaded together with the refresh flag given at construction.
 */
package com.ixlelor.artgoer.business.found;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserLikeModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class LikeWorkResponseHandler extends AsyncHttpResponseHandler {
    final FoundWorkActivity activity;
    final boolean refresh;

    LikeWorkResponseHandler(FoundWorkActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Exceptions from these UI calls are printed and swallowed, so the failure callback itself
        // does not throw.
        try {
            activity.listView.stopRefresh();
            activity.hideEmptyLayout();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.listView.stopRefresh();
        activity.hideEmptyLayout();
        String result = new String(responseBody);
        Logger.err("发现作品:" + result);
        // Gson needs the full generic type Response2<UserLikeModel>, and the TypeToken subclass
        // captures it.
        Type type = new LikeWorkTypeToken(this).getType();
        Response2<UserLikeModel> followDatas = new Gson().fromJson(result, type);
        // When the response reports a login failure, the handler returns without calling
        // onWorksLoaded.
        if (followDatas.isLoginFailure(activity)) {
            return;
        }
        UserLikeModel model = followDatas.getResult();
        // refresh is passed through unchanged from the caller that created this handler.
        activity.onWorksLoaded(model, refresh);
    }
}
