/*
 * Handles a ranking request for CollectItemListFragment. On either outcome it hides loading and
 * ends the pull refresh. Failure shows the error view, and success parses the body with fastjson
 * and hands the data list to onItemsLoaded.
 */
package com.ixlelor.artgoer.business.found;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import java.util.List;

import org.apache.http.Header;

class RankResponseHandler extends AsyncHttpResponseHandler {
    final CollectItemListFragment fragment;

    RankResponseHandler(CollectItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        fragment.hideLoading();
        fragment.showErrorView();
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Any exception during parsing is printed and swallowed, so onItemsLoaded is skipped and
        // no error view appears.
        try {
            fragment.hideLoading();
            fragment.listView.onRefreshComplete();
            String result = new String(responseBody);
            Logger.verbose("排行信息" + fragment.collectType + ":" + result);
            List usersList = JSON.parseObject(result, new TopicPageTypeReference(this)).getData();

            fragment.onItemsLoaded(usersList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
