/*
 * Applies one page of followed talents to the activity. Success ends the refresh, parses a
 * Response3 of UserModel and empties users first when clearExisting is set. It then appends a
 * non-empty page, or for an empty one stops further paging and steps pageIndex back, refreshing
 * the adapter in both cases. Failure gives back a pulled-up page and shows the connection-fail
 * message.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

import org.apache.http.Header;

/**
 * 达人列表响应处理handler
 */
class AttentionTalentResponseHandler extends AsyncHttpResponseHandler{

    final AttentionTalentActivity activity;
    /**
     * True to empty users before this page is added; false keeps the rows already loaded.
     */
    final boolean clearExisting;

    AttentionTalentResponseHandler(AttentionTalentActivity activity, boolean clearExisting){
        super();
        this.activity = activity;
        this.clearExisting = clearExisting;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.hideEmptyLayout();
        activity.showNetworkError();
        activity.refreshList.onRefreshComplete();
        // Only a failed pull-up gives its page back; the first load stays on page 1.
        if (activity.pageIndex > 1)
            activity.pageIndex--;
        activity.setEmptyMessage(activity.getResources().getString(R.string.connect_fail));
        activity.showDefaultEmptyView();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.hideEmptyLayout();
        activity.refreshList.onRefreshComplete();
        String json = new String(responseBody);
        Response3<UserModel> response = JSON.parseObject(
                json,
                new AttentionTalentTypeReference(this)
        );

        if (!response.isLoginFailure(activity)) {
            if (clearExisting)
                activity.users.clear();
            // A null or empty page marks the end: for example, an empty page 3 leaves pageIndex at
            // 2 with paging switched off.
            if (response.getData() == null || response.getData().size() == 0) {
                activity.refreshList.setHasMoreData(false);
                activity.pageIndex--;
            } else {
                activity.appendUsers(response.getData());
            }
            activity.refreshAdapter();
        } else {
            activity.showDefaultEmptyView();
        }
    }
}
