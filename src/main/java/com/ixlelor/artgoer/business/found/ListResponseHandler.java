/*
 * Handles the HTTP reply to one page request from FoundSpeakListFragment. On success it parses the
 * body with Gson into a Response3 of HomeVoModel and ends the pull-to-refresh state. It then
 * clears items when refreshFirst is set and passes the data to appendItems. On failure it ends the
 * refresh and shows an error only for page 1. Any exception in either path is printed and not
 * rethrown.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.HomeVoModel;
import com.ixlelor.artgoer.data.Response3;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class ListResponseHandler extends AsyncHttpResponseHandler {
    final FoundSpeakListFragment fragment;
    final boolean refreshFirst;

    ListResponseHandler(FoundSpeakListFragment fragment, boolean refreshFirst) {
        this.fragment = fragment;
        this.refreshFirst = refreshFirst;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        try {
            fragment.hideLoading();
            // A failure on a later page only ends the refresh, and the items already loaded stay
            // on screen.
            if (fragment.pageIndex == 1) {
                fragment.showToast(fragment.activity.getResources().getString(R.string.connect_fail));
                fragment.showErrorView(statusCode);
            }

            fragment.refreshListView.onRefreshComplete();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            fragment.hideLoading();
            fragment.hideErrorView();
            fragment.refreshListView.setVisibility(View.VISIBLE);
            String Json = new String(responseBody);
            Logger.warn("展览：" + Json);
            // A TypeToken subclass keeps the generic type Response3<HomeVoModel> available to Gson
            // at runtime.
            Type type = new ResponseTypeToken(this).getType();
            Response3<HomeVoModel> resp = new Gson().fromJson(Json, type);

            fragment.refreshListView.onRefreshComplete();

            if (refreshFirst) {
                fragment.items.clear();
            }

            List<HomeVoModel> dataMore = resp.getData();
            // An empty, non-null page stops loading more and undoes the pull-up step. For example,
            // pageIndex 3 with no data goes back to 2.
            if (dataMore != null && dataMore.size() == 0) {
                fragment.refreshListView.setHasMoreData(false);
                fragment.pageIndex -= 1;
            }
            fragment.appendItems(dataMore);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
