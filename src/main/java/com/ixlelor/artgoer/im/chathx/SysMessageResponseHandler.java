/*
 * Parses a system message page from the HTTP JSON reply with fastjson and passes its data to
 * ArtgoerSysMsgActivity.
 */
package com.ixlelor.artgoer.im.chathx;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserMessageModel;

import org.apache.http.Header;

/**
 * Loads system message pages. The refresh indicator is cleared on both success and failure; a
 * failure also shows the network error toast.
 */
class SysMessageResponseHandler extends AsyncHttpResponseHandler {

    SysMessageResponseHandler(ArtgoerSysMsgActivity activity) {
        this.activity = activity;
    }

    final ArtgoerSysMsgActivity activity;

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.refreshLayout.setRefreshing(false);
        activity.showNetworkError();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The body is decoded with the platform default charset.
        String json = new String(responseBody);
        // The TypeReference subclass keeps the full generic type, Response3 of UserMessageModel,
        // so that fastjson can build the nested data objects.
        com.alibaba.fastjson.TypeReference<Response3<UserMessageModel>> type = new SysMessageResponseType();
        Response3<UserMessageModel> response = JSON.parseObject(json, type);
        // The list receives the data before the refresh indicator is cleared.
        activity.onMessagesLoaded(response.getData());
        activity.refreshLayout.setRefreshing(false);
    }

}
