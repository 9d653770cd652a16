/*
 * Handles one page of list data for the activity. On success it stops the spinner and shows the
 * list. For a refresh it clears the existing rows, then parses the body with fastjson into a
 * Response3 of list models. Unless the login check fails, it hands the data to onListLoaded. On
 * failure it shows the connection-failed empty view and rolls back a pull-up page increment.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UmengPushListModel;

import org.apache.http.Header;

class UmengAttentListResponseHandler extends AsyncHttpResponseHandler {
    final UmengAttentListActivity activity;
    /**
     * Set to true for a pull-down reload. It decides whether rows are cleared before parsing and
     * whether a failure may roll back the page.
     */
    final boolean refresh;

    UmengAttentListResponseHandler(UmengAttentListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        activity.hideEmptyLayout();
        activity.showNetworkError();
        activity.setEmptyMessage(activity.getResources().getString(R.string.connect_fail));
        activity.showDefaultEmptyView();
        activity.refreshList.onRefreshComplete();
        // Example: a pull-up from page 2 to page 3 that fails sets page back to 2. A refresh at
        // page 1 leaves page at 1.
        if (!refresh && activity.page > 1) {
            activity.page--;
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        activity.refreshList.onRefreshComplete();
        activity.refreshList.setVisibility(View.VISIBLE);
        activity.hideEmptyLayout();
        String response = new String(responseBody);
        Logger.warn("关注信息：" + response);
        if (refresh) {
            // Clearing happens before parsing and before the login check, so a refresh that hits a
            // login failure leaves the list empty under the default empty view.
            activity.items.clear();
            activity.adapter.notifyDataSetChanged();
        }

        Response3<UmengPushListModel> json = JSON.parseObject(response,
                new UmengAttentListTypeReference(this));

        if (!json.isLoginFailure(activity)) {
            // Example: an empty page 3 drops page to 2 and stops paging. An empty refresh takes
            // page from 1 to 0. onListLoaded still receives the data, even when it is null.
            if (json.getData() == null || json.getData().size() == 0) {
                activity.refreshList.setHasMoreData(false);
                activity.page--;
            }
            activity.onListLoaded(json.getData());
        } else {
            activity.showDefaultEmptyView();
        }
    }
}
