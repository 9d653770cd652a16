/*
 * Updates the cart badge after an add-to-cart request succeeds. A failure leaves the stored count
 * and the badge unchanged.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class AddCartResponseHandler extends AsyncHttpResponseHandler {
    final GoodsCartHolder holder;
    /**
     * The quantity that addToCart passed as its position argument; it is added to the cart count.
     */
    final int position;

    AddCartResponseHandler(final GoodsCartHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFailure(final int statusCode, final Header[] headers,
                          final byte[] responseBody, final Throwable error) {

    }

    @Override
    public void onSuccess(final int statusCode, final Header[] headers,
                          final byte[] responseBody) {
        Logger.verbose(new String(responseBody));
        // The local count grows by the added quantity without reading the response. For example, 2
        // in the cart plus 3 added shows 5.
        holder.goodsDetail.cartsNum += position;
        holder.showCartsNum(holder.goodsDetail.cartsNum);
    }
}
