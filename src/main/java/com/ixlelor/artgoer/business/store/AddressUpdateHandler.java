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
    public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
        // no body when the connection itself failed
        if (arg2 == null) {
            return;
        }
        String responseString = new String(arg2);
        Logger.verbose(responseString);
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
        String responseString = new String(arg2);
        Logger.verbose("修改收货地址:" + responseString);
        activity.finish();
    }

}
