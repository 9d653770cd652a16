/*
 * Handles the reply to marking one tapped row read. The tapped item is captured when the handler
 * is built. On success that item is set to status "1", the list is redrawn and the sender's user
 * page opens. On failure nothing changes and no page opens, so the row can be tapped again.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import org.apache.http.Header;

class UmengAttentListMarkReadHandler extends AsyncHttpResponseHandler {
    final UmengAttentListActivity activity;
    final int position;
    /**
     * Held so that onSuccess can find the same row with indexOf, even if the list changed in the
     * meantime.
     */
    private final Object item;

    UmengAttentListMarkReadHandler(UmengAttentListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
        this.item = activity.items.get(position);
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
        // The row is looked up again, since a refresh in between can shift or remove it.
        int current = activity.items.indexOf(item);
        // If the row is gone, the spinner and layout updates above still apply, but no status
        // change or navigation happens.
        if (current < 0) {
            return;
        }
        activity.items.get(current).setStatus("1");
        activity.adapter.notifyDataSetChanged();
        ActivityNavigator.openArtgoerUser(activity, activity.items.get(current).getFromUserId());
    }

}
