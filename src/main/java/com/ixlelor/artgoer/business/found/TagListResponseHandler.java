/*
 * Handles the HTTP reply for one tag page requested by CommunityTagListActivity. A failure ends
 * the refresh spinner, shows the network error and gives back a pulled-up page. A success parses
 * the body with fastjson into a Response3 of HuatiHomeListModel, clears the list first when the
 * request was a refresh, and marks the end of data when the page is empty. It then hands the data
 * to appendTags.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.HuatiHomeListModel;
import com.ixlelor.artgoer.data.Response3;

import org.apache.http.Header;

class TagListResponseHandler extends AsyncHttpResponseHandler {
    final CommunityTagListActivity activity;
    final boolean refresh;

    TagListResponseHandler(CommunityTagListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The failure steps sit inside a try, so an exception from the views is printed instead of
        // escaping the callback.
        try {
            activity.pullListView.onRefreshComplete();
        activity. hideEmptyLayout();
        activity.    showNetworkError();
            // A failed pull-up gives its page back, so the next pull-up asks for it again.
            if (activity.page > 1)
                activity.page--;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.hideEmptyLayout();
        activity.pullListView.setVisibility(View.VISIBLE);
        activity. pullListView.onRefreshComplete();

        // The body is decoded with the platform's default charset.
        String content = new String(responseBody);
        Logger.verbose("" + content);
        // The TypeReference subclass keeps the full generic type, so fastjson builds typed data
        // rather than plain maps.
        Response3<HuatiHomeListModel> obj = JSON.parseObject(content, new TagListTypeReference(this));
        // Clearing only on refresh means a pull-down replaces the list while a pull-up adds to it.
        if (refresh) {
            activity.    tagList.clear();
        }
        // A null or empty page stops further loading and steps the page back. For example, an
        // empty page 3 leaves page at 2, and after a pull-down (page 1) an empty reply leaves page
        // at 0.
        if (obj.getData() == null || obj.getData()
                .size() == 0) {
            activity.      pullListView.setHasMoreData(false);
            activity. page--;
        }
        activity.appendTags(obj.getData());
    }
}
