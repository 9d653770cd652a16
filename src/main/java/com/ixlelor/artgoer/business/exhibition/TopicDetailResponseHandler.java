/*
 * Handles the topic detail reply for TopicTextActivity. Success ends the web view's refresh,
 * parses the body with fastjson into Response4<TopicDetailInfo> and stores its data in
 * topicDetail. If data came back, the bottom bar is bound to it. Otherwise the activity finishes.
 * Failure shows the network error and ends the refresh, and its exceptions are printed.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response4;
import com.ixlelor.artgoer.data.TopicDetailInfo;

import org.apache.http.Header;

class TopicDetailResponseHandler extends AsyncHttpResponseHandler {

    final TopicTextActivity activity;

    TopicDetailResponseHandler(TopicTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        try {
            activity.showNetworkError();
            activity.refreshWebView.onRefreshComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        String data = new String(bytes);
        Logger.verbose("话题信息：" + data);
        activity.refreshWebView.onRefreshComplete();
        // A parse error is treated as a response without data.
        Response4<TopicDetailInfo> response = null;
        try {
            response = JSON.parseObject(data, new TopicDetailTypeRef(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Overwritten on every reply; it becomes null when parsing failed or the reply carried no
        // data.
        activity.topicDetail = response != null ? response.getData() : null;
        if (activity.topicDetail != null) {
            activity.bottomBar.bind(activity.topicDetail, 5);
        } else {
            activity.finish();
        }
    }
}
