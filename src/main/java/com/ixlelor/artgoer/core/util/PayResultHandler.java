/*
 * Receives the string that AlipayPayTask posts with what = 1, parses it with PayResult, shows a
 * toast, and forwards the outcome to PayManager's Alipay callback. payed is true only for status
 * "9000". "8000" and every other status report false along with the raw status and the parsed
 * result, so callers must compare resultStatus to tell a pending payment from a failed one.
 */
package com.ixlelor.artgoer.core.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixlelor.artgoer.PayResult;

class PayResultHandler extends Handler {

    final PayManager payManager;

    PayResultHandler(PayManager payManager) {
        super();
        this.payManager = payManager;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages arriving after PayManager.clear are dropped, since activity is then null.
        if (payManager.activity != null) {
            switch (msg.what) {
                case 1: { // 支付宝支付结果
                    // AlipayPayTask puts the returned String in msg.obj.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.parse();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(payManager.activity.getApplicationContext(),
                        "支付成功", Toast.LENGTH_SHORT).show();

                        // The toast is shown even when no callback is registered.
                        if (payManager.alipayCallback != null) {
                            payManager.alipayCallback.onPayResult(true, resultStatus, payResult);
                        }
                    } else {
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(payManager.activity.getApplicationContext(),
                            "支付结果确认中", Toast.LENGTH_SHORT).show();

                            if (payManager.alipayCallback != null) {
                                payManager.alipayCallback.onPayResult(false, resultStatus, payResult);
                            }
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(payManager.activity.getApplicationContext(),
                            "支付失败", Toast.LENGTH_SHORT).show();

                            if (payManager.alipayCallback != null) {
                                payManager.alipayCallback.onPayResult(false, resultStatus, payResult);
                            }
                        }
                    }
                    break;
                }
                default:
                    // Other message codes are ignored.
                    break;
            }
        }
    }
}
