/*
 * Loads the topic for the rich text screen, retrying on failure. Each failure shows a network
 * error when the status code is 0, then reissues the same action and request through loadComments
 * with one fewer retry. On success it parses a Response4 of TopicVoModel with fastjson, stores the
 * topic and sets the favourite icon from topic.likes. When needSearch is set it loads
 * marketingDesc in the web view; a null topic closes the screen.
 */
package com.ixlelor.artgoer.ui.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.Response4;
import com.ixlelor.artgoer.data.TopicVoModel;

import org.apache.http.Header;

class RichTextReloadHandler extends AsyncHttpResponseHandler {

    final RichTextCommentActivity activity;

    final int retryCount;

    final String action;

    final ApiRequestParams request;

    RichTextReloadHandler(RichTextCommentActivity act, int rc, String a, ApiRequestParams r) {

        activity = act;
        retryCount = rc;
        action = a;
        request = r;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        if (statusCode == 0) {
            activity.showNetworkError();
        }
        // Example: a handler holding retryCount 2 passes 1 to loadComments, and a handler holding
        // 0 logs the status code instead of retrying.
        if (retryCount > 0) {
            int count = retryCount - 1;
            activity.loadComments(action, request, count);
        } else {
            Log.e("artgoer", "reloadAction on failure code is " + statusCode);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        String json = new String(responseBody);
        activity.hideEmptyLayout();
        Response4<TopicVoModel> res = JSON.parseObject(json,
                new RichTextReloadTypeRef(this));
        activity.topic = res.getData();
        // 界面数据刷新
        if (activity.topic != null) {
            if (activity.topic.likes) {
                activity.titleBar.getRight_left_Button().setImageResource(
                        R.drawable.icon_favorite_press);
            } else {
                activity.titleBar.getRight_left_Button().setImageResource(
                        R.drawable.icon_favorite);
            }
            // params.model is replaced with the fresh topic before its marketingDesc is read
            // below.
            activity.params.model = activity.topic;
            if (activity.params.needSearch)
                activity.webView.loadUrl(activity.params.model.marketingDesc);
        } else {
            activity.finish();
        }
    }
}
