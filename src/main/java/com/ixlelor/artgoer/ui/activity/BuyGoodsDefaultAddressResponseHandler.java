/*
 * Fetches the buyer's default shipping address: the reply is logged, parsed with Gson into a
 * Response2 of UserAddressModel and handed to onAddressChanged. A failed request does nothing
 * here, so the current address stays as it was.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserAddressModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class BuyGoodsDefaultAddressResponseHandler extends AsyncHttpResponseHandler {

    final BuyGoodsActivity activity;

    BuyGoodsDefaultAddressResponseHandler(BuyGoodsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json = new String(responseBody);
        Logger.verbose("默认收货地址：" + json);
        activity.hideEmptyLayout();
        // The TypeToken subclass supplies the full generic type, because Gson cannot read
        // Response2<UserAddressModel> from a plain class literal.
        Type addressType = new BuyGoodsDefaultAddressTypeToken(this).getType();
        Gson gson = new Gson();
        Response2<UserAddressModel> addressResp = gson.fromJson(json, addressType);
        activity.onAddressChanged(addressResp.getData());
    }

}
