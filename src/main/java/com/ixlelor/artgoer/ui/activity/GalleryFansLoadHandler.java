/*
 * Loads one page of gallery fans into GalleryFansActivity. On success it ends the refresh
 * animation, shows the list, parses a Response3 of UserModel with fastjson and shows the users
 * unless isLoginFailure reports a problem. On failure it shows the connect-fail empty view.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

import org.apache.http.Header;

class GalleryFansLoadHandler extends AsyncHttpResponseHandler {
    final GalleryFansActivity activity;
    final boolean refresh;

    GalleryFansLoadHandler(GalleryFansActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.listView.onRefreshComplete();
        activity.listView.setVisibility(View.VISIBLE);
        activity.hideEmptyLayout();
        activity.clearEmptyLayout();

        String result = new String(responseBody);
        // The adapter is cleared before the response is parsed or checked, so a refresh removes
        // the old rows even when isLoginFailure is true.
        if (refresh) {
            activity.adapter.clear();
        }

        Response3<UserModel> response = JSON.parseObject(result, new GalleryFansResponseType(this));
        if (!response.isLoginFailure(activity)) {
            // A null or empty page turns off further loading and steps pageIndex back. For
            // example, a pull-up from 4 to 5 that returns nothing leaves it at 4.
            if (response.getData() == null
                    || response.getData().size() == 0) {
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
        activity.hideEmptyLayout();
        activity.showNetworkError();
        activity.setEmptyMessage(activity.getResources()
                .getString(R.string.connect_fail));
        activity.showDefaultEmptyView();
        activity.listView.onRefreshComplete();
    }
}
