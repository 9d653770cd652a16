/*
 * Handles a topics response for TopicListFragment. Both outcomes hide loading and end the refresh.
 * Success parses the JSON into Response2<CommunityHomeModel> and passes its topicList to
 * showTopics.
 */
package com.ixlelor.artgoer.business.found;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CommunityHomeModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class TopicListResponseHandler extends AsyncHttpResponseHandler {
    final TopicListFragment fragment;

    TopicListResponseHandler(TopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        fragment.hideLoading();
        fragment.showErrorView();
        fragment.refreshView.onRefreshComplete();
        // Undoes the pull-up advance, and page 1 is never lowered. For example, a failed page 3
        // request leaves pageNo at 2, so the next pull-up asks for page 3 again.
        if (fragment.pageNo > 1) {
            fragment.pageNo--;
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A parse error or a null result is printed and swallowed, so showTopics is not called for
        // that response.
        try {
            fragment.hideLoading();
            fragment.refreshView.onRefreshComplete();
            String result = new String(responseBody);
            Logger.verbose("社区最新：" + result);
            Type type = new TopicListTypeToken(this).getType();
            Response2<CommunityHomeModel> response = new Gson().fromJson(result, type);
            CommunityHomeModel model = response.getResult();
            fragment.showTopics(model.topicList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
