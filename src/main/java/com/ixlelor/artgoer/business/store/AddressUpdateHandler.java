/*
 * Response handler for the request that edits an existing shipping address. On success it logs the
 * body and closes the screen. On failure it only logs the body when one arrived, so the user stays
 * on the form.
 */
package com.ixlelor.artgoer.business.store;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class AddressUpdateHandler extends AsyncHttpResponseHandler {

    final AddAddressActivity activity;

    AddressUpdateHandler(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        // no body when the connection itself failed
        if (responseBody == null) {
            return;
        }
        String responseString = new String(responseBody);
        Logger.verbose(responseString);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The body is decoded with the platform's default charset before logging.
        String responseString = new String(responseBody);
        Logger.verbose("修改收货地址:" + responseString);
        activity.finish();
    }

}
