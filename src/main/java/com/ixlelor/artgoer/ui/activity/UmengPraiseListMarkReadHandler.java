/*
 * Handles the reply to marking one tapped row read. The row object is captured when the handler is
 * built. On success it is set to status "1", the list is redrawn and the message opens at the
 * row's current index. Failure changes nothing, so the row stays unread and no message opens.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class UmengPraiseListMarkReadHandler extends AsyncHttpResponseHandler {
    final UmengPraiseListActivity activity;
    final int position;
    private final Object item;

    UmengPraiseListMarkReadHandler(UmengPraiseListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
        // Read at construction, while position still names the tapped row, so later changes to the
        // list cannot point the handler at a different row.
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
        Logger.warn("消息已读：" + response);
        // The row is looked up again, since a refresh in between can shift or remove it.
        int current = activity.items.indexOf(item);
        if (current < 0) {
            return;
        }
        activity.items.get(current).setStatus("1");
        activity.adapter.notifyDataSetChanged();

        // The index found by indexOf is passed on, not the original position, so the message that
        // opens matches the row marked read even after the list has shifted.
        activity.openMessage(current);
    }

}
