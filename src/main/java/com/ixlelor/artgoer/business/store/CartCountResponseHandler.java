/*
 * Receives the cart-count reply that StoreHomeFragment requests on each resume. It hides the
 * fragment's loading view, decodes the JSON into Response2<Integer> and shows its data as the
 * number on the title bar's right button.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class CartCountResponseHandler extends AsyncHttpResponseHandler {
    final StoreHomeFragment host;

    CartCountResponseHandler(StoreHomeFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        Logger.verbose("购物车数量：" + response);
        host.hideLoading();
        // The TypeToken subclass carries the full generic type, so Gson can build
        // Response2<Integer> despite type erasure; the body is read with the platform default
        // charset.
        Type type = new CartCountTypeToken(this).getType();
        Response2<Integer> res = new Gson().fromJson(response, type);
        host.titleBar.setRightNumber(res.getData());
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }
}
