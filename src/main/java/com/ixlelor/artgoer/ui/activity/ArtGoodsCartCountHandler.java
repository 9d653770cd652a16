/*
 * Handles the reply to a cart-count request for the goods detail screen. On success it logs the
 * raw body, hides the activity's empty layout, parses a Response2 wrapping an Integer, and shows
 * that number on the bottom bar. A failed request changes nothing on screen.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ArtGoodsCartCountHandler extends AsyncHttpResponseHandler {

    ArtGoodsCartCountHandler(final ArtGoodsDetailActivity activity) {
        super();
        this.activity = activity;
    }

    final ArtGoodsDetailActivity activity;

    @Override
    public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {

    }

    @Override
    public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
        // Decodes the bytes with the platform default charset.
        final String content = new String(responseBody);
        Logger.verbose("购物车数量：" + content);
        this.activity.hideEmptyLayout();
        final Type typeOfT = new IntegerResponseType3(this).getType();
        final Response2<Integer> response = new Gson().fromJson(content, typeOfT);
        // Without a bottom bar, the parsed count is dropped.
        if (this.activity.bottomBarHolder != null) {
            this.activity.bottomBarHolder.setCartsNum(response.getData());
        }
    }
}
