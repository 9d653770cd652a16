/*
 * Loads one page of fans into FansActivity. On success it ends the pull-to-refresh animation,
 * shows the list and parses a Response3 of UserModel with fastjson. Unless isLoginFailure reports
 * a problem, it clears the adapter on a refresh and shows the users. On failure it shows a network
 * error and the connect-fail empty view.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

import org.apache.http.Header;

class FansLoadHandler extends AsyncHttpResponseHandler {
    final FansActivity activity;
    /**
     * When true, the adapter is emptied, but only after the login check passes.
     */
    final boolean refresh;

    FansLoadHandler(FansActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String result = new String(responseBody);
        activity.listView.onRefreshComplete();
        activity.listView.setVisibility(View.VISIBLE);
        activity.hideEmptyLayout();
        activity.clearEmptyLayout();

        Response3<UserModel> response = JSON.parseObject(result, new FansResponseType(this));
        if (!response.isLoginFailure(activity)) {
            if (refresh) {
                activity.adapter.clear();
            }
            // A null or empty page stops further loading and undoes the page increment. For
            // example, a pull-up that moved from page 2 to 3 and got nothing sets pageIndex back
            // to 2.
            if (response.getData() == null || response.getData().size() == 0) {
                activity.listView.setHasMoreData(false);
                activity.pageIndex--;
            }
            activity.showUsers(response.getData());
        } else {
            activity.showDefaultEmptyView();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        try {
            activity.showNetworkError();
            activity.hideEmptyLayout();
            activity.setEmptyMessage(
                    activity.getResources().getString(R.string.connect_fail));
            activity.showDefaultEmptyView();
            activity.listView.onRefreshComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
