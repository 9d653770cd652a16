/*
 * Callback interface that PayManager's handlers use to report Alipay outcomes.
 */
package com.ixlelor.artgoer.core.util;

import com.ixlelor.artgoer.PayResult;

/**
 * 支付宝支付回调
 */
public interface AlipayCallback {

    public void onPayResult(boolean payed, String resultInfo, PayResult payResult);
}
