/*
 * Receives the reply to a collected goods request and ends the loading and refresh states. On
 * success it parses the body into a Response3 of StoreGoodsBean and passes its data list to
 * CollectGoodsFragment.handleGoods.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.StoreGoodsBean;

import java.util.List;

import org.apache.http.Header;

class GoodsResponseHandler extends AsyncHttpResponseHandler {
    final CollectGoodsFragment fragment;

    GoodsResponseHandler(CollectGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure shows the load error and leaves the rows and page as they are.
        fragment.hideLoading();
        fragment.showLoadError();
        fragment.refreshList.onRefreshComplete();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // Loading and refresh end before parsing, so they finish even when parsing throws.
            fragment.hideLoading();
            fragment.refreshList.onRefreshComplete();
            final String response = new String(responseBody);
            Logger.verbose("收藏图文：" + response);

            final Response3<StoreGoodsBean> storeResponse = JSON.parseObject(response,
                    new GoodsResponseType(this));
            final List<StoreGoodsBean> list = storeResponse.getData();
            fragment.handleGoods(list);

        } catch (Exception e) {
            // Any parse or handling error is only printed.
            e.printStackTrace();
        }
    }
}
