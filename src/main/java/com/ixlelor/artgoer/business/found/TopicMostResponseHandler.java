/*
 * Handles the reply to one hot-topic page request. Success and failure both hide loading and end
 * the refresh animation. Success parses the JSON into TopicVoModel items for appendItems, while
 * failure shows the load-failed view and leaves page as it is.
 */
package com.ixlelor.artgoer.business.found;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;

class TopicMostResponseHandler extends AsyncHttpResponseHandler {

    final TopicMostFragment fragment;

    TopicMostResponseHandler(TopicMostFragment topicMostFragment) {
        this.fragment = topicMostFragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        fragment.hideLoading();
        fragment.showLoadFailed();
        fragment.refreshList.onRefreshComplete();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        try {
            // Cleared before parsing, so a body that fails to parse does not leave the list stuck
            // loading; its exception is printed.
            fragment.hideLoading();
            fragment.refreshList.onRefreshComplete();
            String resonpse = new String(bytes);
            Logger.verbose("话题最新最热" + resonpse);
            Response3<TopicVoModel> response = JSON.parseObject(resonpse, new TopicMostTypeReference(this));
            List<TopicVoModel> topics = response.getData();
            fragment.appendItems(topics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
