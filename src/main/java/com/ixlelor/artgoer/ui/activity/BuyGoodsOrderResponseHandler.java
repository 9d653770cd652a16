/*
 * Handles the create-order reply: success parses a Response2 of String with Gson and passes its
 * data to checkPay as the order number, while failure re-enables the pay button, dismisses the
 * loading dialog and logs the status code.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class BuyGoodsOrderResponseHandler extends AsyncHttpResponseHandler {

    final BuyGoodsActivity activity;

    BuyGoodsOrderResponseHandler(BuyGoodsActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The click listener disabled this button before sending, so failure must re-enable it or
        // the user cannot try again.
        activity.payButton.setClickable(true);
        activity.orderHelper.dismissLoading(activity);
        Logger.verbose("失败 " + statusCode);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json = new String(responseBody);
        Logger.verbose("添加订单：" + json);
        activity.hideEmptyLayout();
        Type type = new BuyGoodsOrderTypeToken(this).getType();
        Gson gson = new Gson();
        Response2<String> response = (Response2<String>) gson.fromJson(json, type);
        activity.checkPay(response.getData());
    }
}
