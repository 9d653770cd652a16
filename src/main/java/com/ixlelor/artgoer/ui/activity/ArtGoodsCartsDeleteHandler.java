/*
 * After the server accepts a delete, the cart screen removes the given cart model from its list.
 * On failure nothing changes, so the item stays shown. The model is captured at construction, so
 * each request removes the item it was created for.
 */
package com.ixlelor.artgoer.ui.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsCartsModel;

import org.apache.http.Header;

class ArtGoodsCartsDeleteHandler extends AsyncHttpResponseHandler {

    ArtGoodsCartsDeleteHandler(final ArtGoodsCartsActivity activity, final GoodsCartsModel model) {
        this.activity = activity;
        this.model = model;
    }

    final ArtGoodsCartsActivity activity;
    final GoodsCartsModel model;

    @Override
    public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {

    }

    @Override
    public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
        Logger.verbose("删除购物车商品：" + new String(responseBody));
        this.activity.removeItem(this.model);

    }
}
