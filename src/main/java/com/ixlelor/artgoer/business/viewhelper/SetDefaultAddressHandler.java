/*
 * Handles the server response to setting a default address: a failure logs the body, and a success
 * logs it and, when the holder has a click listener, reports selection index 1 through it with a
 * null view.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class SetDefaultAddressHandler extends AsyncHttpResponseHandler {
    final AddressViewHolder2 owner;

    SetDefaultAddressHandler(AddressViewHolder2 addressViewHolder2) {
        owner = addressViewHolder2;
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes,
                          Throwable throwable) {
        Logger.verbose("设置默认失败: " + (bytes != null ? new String(bytes) : ""));
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        if (bytes != null) {
            Logger.verbose(new String(bytes));
        }
        if (owner.clickListener != null) {
            owner.selectedIndex = 1;
            owner.clickListener.onClick(null);
        }
    }
}
