/*
 * Handles the reply to a mark-all-read request. On success it stops the pull spinner, shows the
 * list, sets every loaded row to status "1" and redraws. On failure the rows stay as they were.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class UmengAttentListMarkAllReadHandler extends AsyncHttpResponseHandler {
    final UmengAttentListActivity activity;

    UmengAttentListMarkAllReadHandler(UmengAttentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        /**
         * 设置已读失败，不提示用户，保持不变即可
         */
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        activity.refreshList.onRefreshComplete();
        activity.refreshList.setVisibility(View.VISIBLE);
        activity.hideEmptyLayout();
        String response = new String(responseBody);
        Logger.warn("关注信息：" + response);
        // Only rows already in the activity's items list change locally. The single
        // notifyDataSetChanged after the loop redraws them all at once rather than once per row.
        for(int index=0;index<activity.items.size();++index)
        {
            activity.items.get(index).setStatus("1");
        }
        activity.adapter.notifyDataSetChanged();
    }
}
