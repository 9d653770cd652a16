/*
 * Handles the return-reasons request for ChooseReasonReturnActivity. A failure shows the
 * network-error view. A success hides the empty layout, decodes a Response3<String> and hands its
 * list to the activity.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ChooseReasonResponseHandler extends AsyncHttpResponseHandler {
    final ChooseReasonReturnActivity activity;

    ChooseReasonResponseHandler(ChooseReasonReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.showNetworkError();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.hideEmptyLayout();
        String response = new String(responseBody);
        Logger.verbose("退货理由：" + response);
        Type type = new ChooseReasonTypeToken(this).getType();
        Response3<String> data = new Gson().fromJson(response, type);

        if (data.getData() != null) {
            // Reasons are appended, not replaced, so a second successful reply adds its entries
            // after the existing ones; fillReasonList runs only when data is present.
            activity.reasons.addAll(data.getData());
            activity.fillReasonList();
        }
    }
}
