/*
 * Handles the reply to one topic-group page request. Success and failure both hide loading and end
 * the refresh animation. Success parses the body into TopicGroupList items for appendItems, and
 * failure shows the load-failed view.
 */
package com.ixlelor.artgoer.business.found;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicGroupList;

class TopicGroupListResponseHandler extends AsyncHttpResponseHandler {

    final TopicGroupListFragment fragment;

    TopicGroupListResponseHandler(TopicGroupListFragment topicGroupListFragment) {
        this.fragment = topicGroupListFragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // page is left unchanged on failure, so after a failed pull-up the next pull-up requests
        // the page after the one that failed.
        fragment.hideLoading();
        fragment.showLoadFailed();
        fragment.refreshList.onRefreshComplete();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        try {
            // Cleared before parsing, so a malformed or null body still leaves the list out of its
            // loading state; its exception is caught and printed below.
            fragment.hideLoading();
            fragment.refreshList.onRefreshComplete();
            String resonpse = new String(bytes);
            Logger.verbose("图文分类数据" + resonpse);
            Response3<TopicGroupList> response = JSON.parseObject(resonpse, new TopicGroupListTypeReference(this));
            List<TopicGroupList> topics = response.getData();
            fragment.appendItems(topics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
