/*
 * Handles one page of the fans reply for WorksFansActivity. clearExisting marks a reload: on
 * success it empties the user list first, and on failure it keeps pageIndex. On success the
 * spinner stops and the list is shown. A login failure then shows the empty view, and an empty
 * page turns off loading more. On failure the connect-fail empty view is shown.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

import org.apache.http.Header;

class WorksFansResponseHandler extends AsyncHttpResponseHandler {

    WorksFansResponseHandler(final WorksFansActivity activity, final boolean clearExist) {
        super();
        this.clearExisting = clearExist;
        this.activity = activity;
    }

    final WorksFansActivity activity;
    final boolean clearExisting;

    @Override
    public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
        this.activity.hideEmptyLayout();
        this.activity.setEmptyMessage(this.activity.getResources().getString(R.string.connect_fail));
        this.activity.showDefaultEmptyView();
        this.activity.refreshList.onRefreshComplete();
        // Only a failed append gives its page back: a failed pull-up from 2 to 3 resets pageIndex
        // to 2.
        if (!this.clearExisting && this.activity.pageIndex > 1) {
            this.activity.pageIndex--;
        }
    }

    @Override
    public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
        this.activity.refreshList.onRefreshComplete();
        this.activity.refreshList.setVisibility(View.VISIBLE);
        this.activity.hideEmptyLayout();
        this.activity.clearEmptyLayout();
        final String responseString = new String(responseBody);
        Logger.verbose("收藏用户信息：" + responseString);
        if (this.clearExisting) {
            // The list is cleared before parsing, so a reload whose reply reports a login failure
            // leaves the list empty.
            this.activity.users.clear();
        }
        final Response3<UserModel> response = JSON.parseObject(responseString, new WorksFansTypeReference(this));
        if (response.isLoginFailure(this.activity)) {
            this.activity.showDefaultEmptyView();
            return;
        }
        if (response.getData() == null || response.getData().size() == 0) {
            this.activity.refreshList.setHasMoreData(false);
            // An empty page means no more data, so the counter steps back: an empty page 4 leaves
            // pageIndex at 3.
            this.activity.pageIndex--;
        }
        // updateUsers still runs when the data is null or empty.
        this.activity.updateUsers(response.getData());
    }
}
