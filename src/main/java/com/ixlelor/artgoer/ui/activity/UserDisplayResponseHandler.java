/*
 * Handles one page of the user's display list. The body is parsed with Gson, through a type token,
 * into Response3<DisplayModel>. If the login check passes, a refresh first clears the rows, then
 * the page's items are appended, or for an empty page, paging stops. Failure shows the network
 * error and the default empty view.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.Response3;

import java.lang.reflect.Type;

import org.apache.http.Header;

class UserDisplayResponseHandler extends AsyncHttpResponseHandler {
    final UserDisplayActivity activity;
    /**
     * Set to true for a pull-down reload. It decides whether rows are cleared and whether a
     * failure may roll back the page.
     */
    final boolean refresh;


    UserDisplayResponseHandler(UserDisplayActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        // The pull spinner is stopped and the page increment undone on failure.
        activity.refreshList.onRefreshComplete();
        // Example: a pull-up from page 2 to page 3 that fails sets page back to 2. A refresh at
        // page 1 leaves page at 1.
        if (!refresh && activity.page > 1) {
            activity.page--;
        }
        activity.showNetworkError();
        activity.hideEmptyLayout();
        activity.showDefaultEmptyView();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        activity.hideEmptyLayout();
        activity.refreshList.onRefreshComplete();
        String response = new String(responseBody);
        Type type = new UserDisplayTypeToken(this).getType();
        Response3<DisplayModel> json = new Gson().fromJson(response, type);
        if (!json.isLoginFailure(activity.getActivityContext())) {
            // Rows are cleared only after the login check passes, so a login failure during a
            // refresh keeps the old rows on screen behind the empty view.
            if (refresh) {
                activity.items.clear();
                activity.adapter.notifyDataSetChanged();
            }

            // An empty page ends paging and undoes the pull-up increment; the adapter is refreshed
            // when the list is cleared or items are added.
            if (json.getData() == null || json.getData().size() == 0) {
                activity.refreshList.setHasMoreData(false);
                // Example: a pull-up to page 5 that returns no items sets page back to 4. An empty
                // refresh takes page from 1 to 0.
                activity.page--;
            } else {
                activity.items.addAll(json.getData());
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            activity.showDefaultEmptyView();
        }

    }
}
