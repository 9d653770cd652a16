/*
 * Subclassing Gson's TypeToken lets getType() return Response2<UserAddressModel> for fromJson; the
 * handler field only holds the handler that created it.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserAddressModel;

class BuyGoodsDefaultAddressTypeToken extends TypeToken<Response2<UserAddressModel>> {

    final BuyGoodsDefaultAddressResponseHandler handler;

    BuyGoodsDefaultAddressTypeToken(BuyGoodsDefaultAddressResponseHandler handler) {
        super();
        this.handler = handler;
    }
}
