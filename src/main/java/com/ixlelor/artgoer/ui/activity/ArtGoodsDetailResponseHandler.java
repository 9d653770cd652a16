/*
 * Handles the goods detail reply. It logs the body, hides the empty layout, parses the body into a
 * Response2 around GoodsDetailModel and passes the data to the activity to bind. A failed request
 * leaves the screen as it was.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ArtGoodsDetailResponseHandler extends AsyncHttpResponseHandler {

    ArtGoodsDetailResponseHandler(final ArtGoodsDetailActivity activity) {
        super();
        this.activity = activity;
    }

    final ArtGoodsDetailActivity activity;

    @Override
    public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {

    }

    @Override
    public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
        final String content = new String(responseBody);
        Logger.verbose("商品详情：" + content);
        this.activity.hideEmptyLayout();
        // The TypeToken subclass keeps the generic argument, so Gson builds a GoodsDetailModel
        // inside the wrapper instead of a raw map.
        final Type typeOfT = new ArtGoodsDetailTypeToken(this).getType();
        final Response2<GoodsDetailModel> response = new Gson().fromJson(content, typeOfT);
        this.activity.bindDetail(response.getData());

    }
}
