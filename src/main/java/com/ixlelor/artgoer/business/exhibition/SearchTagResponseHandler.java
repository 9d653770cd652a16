/*
 * Handles the tag list reply for SearchTagFragment. Success parses the body with fastjson into
 * Response3<SearchKeyWords>, refills the fragment's tags in place and refreshes the adapter.
 * Failure hides loading and shows the load-failed state. Exceptions on either path are caught and
 * printed rather than propagated.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.SearchKeyWords;

import org.apache.http.Header;

class SearchTagResponseHandler extends AsyncHttpResponseHandler {

    final SearchTagFragment fragment;

    SearchTagResponseHandler(SearchTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        try {
            fragment.hideLoading();
            fragment.showLoadFailed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        try {
            String content = new String(bytes);
            Logger.verbose("搜索标签 " + content);
            Response3<SearchKeyWords> response3 = JSON
                    .parseObject(content, new SearchTagTypeRef(this));
            // Clearing and refilling keeps the same list object the adapter holds, so
            // notifyDataSetChanged picks up the new tags.
            fragment.tags.clear();
            fragment.tags.addAll(response3.getData());
            if (fragment.tags != null) {
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.searchText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
