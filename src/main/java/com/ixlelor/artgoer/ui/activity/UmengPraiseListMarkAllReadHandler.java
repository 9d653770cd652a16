/*
 * Handles the reply to a mark-all-read request. Success stops the spinner, shows the list, sets
 * every loaded row to status "1" and redraws. Failure only reports a network error and leaves
 * every row unchanged.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class UmengPraiseListMarkAllReadHandler extends AsyncHttpResponseHandler {
    final UmengPraiseListActivity activity;

    UmengPraiseListMarkAllReadHandler(UmengPraiseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        activity.showNetworkError();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        activity.refreshList.onRefreshComplete();
        activity.refreshList.setVisibility(View.VISIBLE);
        activity.hideEmptyLayout();
        String response = new String(responseBody);
        Logger.verbose("点赞信息：" + response);

        // Only rows already loaded change locally. The single notifyDataSetChanged after the loop
        // redraws them together.
        for (int i = 0; i < activity.items.size(); i++) {
            activity.items.get(i).setStatus("1");
        }
        activity.adapter.notifyDataSetChanged();
    }

}
