/*
 * Runs on a new background thread started by PayManager.startAlipayPay. It hands the activity and
 * the order string to com.alipay.sdk.app.b, then posts the returned string to PayManager's
 * handler.
 */
package com.ixlelor.artgoer.core.util;

import android.os.Message;

class AlipayPayTask implements Runnable {

    final PayManager payManager;
    final String orderInfo;

    AlipayPayTask(PayManager payManager, String orderInfo) {
        this.payManager = payManager;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        com.alipay.sdk.app.b alipay = new com.alipay.sdk.app.b(payManager.activity);
        String result = alipay.a(orderInfo, true);

        // The what value 1 is the only case PayResultHandler acts on; messages with any other
        // value are ignored.
        Message msg = new Message();
        msg.what = 1; // 支付宝支付结果
        msg.obj = result;
        payManager.handler.sendMessage(msg);
    }
}
