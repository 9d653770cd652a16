/*
 * Handles the reply to a topic list request made for FollowListFragment. A failure hides loading,
 * shows the load-failed state, ends the refresh and gives back a page above the first. A success
 * ends loading and refresh first, then parses the body with Gson into a Response2 of
 * CommunityHomeModel and passes its topicList to showTopics. Any exception while parsing or
 * showing is caught and printed.
 */
package com.ixlelor.artgoer.business.found;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CommunityHomeModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * 含有话题的列表
 */
class TopicListResponseHandler3 extends AsyncHttpResponseHandler {
    final FollowListFragment fragment;

    TopicListResponseHandler3(FollowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        fragment.hideLoading();

        fragment.showLoadFailed();
        fragment.refreshList.onRefreshComplete();
        // The guard keeps the page at least 1. A failed page 3 falls back to 2, while a failed
        // page 1 stays 1.
        if (fragment.page > 1) {
            fragment.page--;
        }

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            fragment.hideLoading();
            // Refresh is completed before parsing, so the spinner stops even if parsing or a null
            // result throws later.
            fragment.refreshList.onRefreshComplete();
            String content = new String(responseBody);
            Logger.verbose("" + content);
            // Java erases generics, so a TypeToken subclass is needed for Gson to see the
            // parameterized type.
            Type type = new TopicListTypeToken2(this).getType();
            Gson gson = new Gson();
            Response2<CommunityHomeModel> response = gson.fromJson(content, type);

            CommunityHomeModel m = response.getResult();
            fragment.showTopics(m.topicList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
