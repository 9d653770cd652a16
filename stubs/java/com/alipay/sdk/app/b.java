/*
 * Stand-in for the Alipay SDK's pay task, which the app calls by its obfuscated name
 * com.alipay.sdk.app.b (new b(Activity).a(orderInfo, showLoading) returns the result string). It
 * can't be had here and there is no payment service: an order is answered as not paid (status
 * "6001", cancelled) unless a test has called setPaid(true); an empty order gets "4000". The app
 * never calls setPaid. The answer has the SDK's shape: resultStatus={..};memo={..};result={..}.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

public class b {

    static volatile boolean paid;

    private final Activity activity;

    public b(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: whether the orders that follow are answered as paid. */
    public static void setPaid(boolean paid) {
        b.paid = paid;
    }

    /** Blocks like the SDK's pay call, so the app calls it off the main thread. */
    public String a(String orderInfo, boolean showLoading) {
        // showLoading is ignored and the answer comes at once, whereas the Alipay SDK's pay call
        // shows its loading view and waits on the user.
        if (activity == null || TextUtils.isEmpty(orderInfo)) {
            return answer("4000", "订单支付失败", "");
        }
        if (paid) {
            return answer("9000", "", orderInfo);
        }
        return answer("6001", "用户中途取消", "");
    }

    private static String answer(String status, String memo, String result) {
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
