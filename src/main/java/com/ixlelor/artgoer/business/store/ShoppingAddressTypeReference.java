/*
 * Gives fastjson the full generic type Response3<UserAddressModel> through its superclass, for
 * ShoppingAddressListHandler.
 */
package com.ixlelor.artgoer.business.store;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserAddressModel;

class ShoppingAddressTypeReference extends TypeReference<Response3<UserAddressModel>> {

    final ShoppingAddressListHandler owner;

    ShoppingAddressTypeReference(ShoppingAddressListHandler owner) {
        this.owner = owner;
    }
}
