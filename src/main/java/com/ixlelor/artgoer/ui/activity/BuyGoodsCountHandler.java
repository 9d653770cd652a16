/*
 * Receives an integer reply for BuyGoodsActivity, parses it with Gson into Response2<Integer> and
 * passes its data value to setShippingFee.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class BuyGoodsCountHandler extends AsyncHttpResponseHandler {

    final BuyGoodsActivity activity;

    BuyGoodsCountHandler(BuyGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // No exception is caught in this method, so a malformed body or a null parse result
        // propagates out of onSuccess.
        String str = new String(responseBody);
        Logger.verbose(str + "");

        activity.hideEmptyLayout();

        Type type = new IntegerResponseType(this).getType();
        Response2<Integer> response = new Gson().fromJson(str, type);
        activity.setShippingFee(response.getData());
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }
}
