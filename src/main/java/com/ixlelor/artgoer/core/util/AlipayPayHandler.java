/*
 * Handles the server reply to a course-order Alipay request from PayManager.requestAlipayOrder. It
 * parses the body as Response2<String>, then either starts the Alipay payment with the returned
 * order string or reports failure.
 */
package com.ixlelor.artgoer.core.util;

import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class AlipayPayHandler extends AsyncHttpResponseHandler {

    final PayManager payManager;

    AlipayPayHandler(PayManager payManager) {
        super();
        this.payManager = payManager;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        payManager.dismissLoading(payManager.activity.getApplicationContext());
        Logger.verbose("失败 " + statusCode);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Gson gson = new Gson();
        String response = new String(responseBody);
        Logger.verbose("支付信息：" + response);
        Type listType = new AlipayPayTypeToken(this).getType();
        Response2<String> data = gson.fromJson(response, listType);

        // Dismissed before branching, so the dialog closes on both success and error statuses.
        payManager.dismissLoading(payManager.activity.getApplicationContext());

        // Only status "200" proceeds; anything else shows the server message and reports
        // onPayResult(false, "-1", null).
        if ("200".equals(data.getStatus())) {
            payManager.startAlipayPay(data.getData());
        } else {
            Toast.makeText(payManager.activity.getApplicationContext(),
            "支付失败," + data.getMessage(), Toast.LENGTH_SHORT).show();

            if (payManager.alipayCallback != null) {
                payManager.alipayCallback.onPayResult(false, "-1", null);
            }
        }
    }
}
