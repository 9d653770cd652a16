/*
 * Response handler for the shipping address list. A failure is ignored. On success it decodes the
 * body with fastjson into a Response3 of UserAddressModel and passes the data to updateAddressList
 * together with the refresh flag given at construction.
 */
package com.ixlelor.artgoer.business.store;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserAddressModel;

import org.apache.http.Header;

class ShoppingAddressListHandler extends AsyncHttpResponseHandler {

    final ShoppingAddressActivity activity;
    /**
     * Fixed for each request. It is forwarded unchanged so the activity can tell a reload from a
     * further load.
     */
    final boolean refresh;

    ShoppingAddressListHandler(ShoppingAddressActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String responseString = new String(responseBody);
        Logger.verbose("收货地址列表: " + responseString);

        activity.hideEmptyLayout();

        // The TypeReference subclass supplies the generic type, so the data elements come back as
        // UserAddressModel.
        Response3<UserAddressModel> respones = JSON.parseObject(responseString,
                new ShoppingAddressTypeReference(this));

        activity.updateAddressList(respones.getData(), refresh);
    }
}
