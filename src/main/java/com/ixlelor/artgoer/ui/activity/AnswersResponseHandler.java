/*
 * Loads the question for QAActivity and fills its header. A failure shows the network error only
 * when no HTTP status came back. It then asks the activity to load again with one fewer retry, and
 * once the count is 0 it only logs. A success parses the body with fastjson and closes the screen
 * if there is no topic. Otherwise it stores the topic on the activity and its params, sets the
 * favourite icon from topic.likes and fills the header.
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

/**
 * Loads the question (the topic), retrying up to retryCount more times on failure.
 */
class AnswersResponseHandler extends AsyncHttpResponseHandler {

    final QAActivity activity;

    final int retryCount;

    final String url;

    final ApiRequestParams params;

    AnswersResponseHandler(QAActivity act, int retryCount, String url, ApiRequestParams params) {
        activity = act;
        this.retryCount = retryCount;
        this.url = url;
        this.params = params;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Status 0 means no HTTP reply arrived; failures that carry a real status are retried
        // without a message.
        if (statusCode == 0) {
            activity.showNetworkError();
        }
        // Each retry passes retryCount - 1, so a handler built with 2 leads to at most 3 requests:
        // 2, then 1, then 0, and the one at 0 only logs on failure.
        if (retryCount > 0) {
            activity.loadAnswers(url, params, retryCount - 1);
        } else {
            Log.e("artgoer", "question on failure code is " + statusCode);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Response4<TopicVoModel> res = JSON.parseObject(new String(responseBody), new AnswersTypeRef(this));
        TopicVoModel topic = res.getData();
        // A question that no longer exists closes the screen.
        if (topic == null) {
            activity.finish();
            return;
        }
        // The activity and its params hold the same topic, so later actions on the screen see the
        // loaded one.
        activity.topic = topic;
        activity.params.model = topic;
        activity.titleBar.getRight_left_Button().setImageResource(
                topic.likes ? R.drawable.icon_favorite_press : R.drawable.icon_favorite);
        activity.fillHeader(topic);
    }
}
