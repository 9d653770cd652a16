/*
 * Listener for WeChat Pay outcomes, stored statically in PayManager.
 */
package com.ixlelor.artgoer.core.util;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * 微信支付回调
 */
public interface WxPayCallback {

    public void onPayResult(boolean payed, int errCode, BaseResp baseResp);
}
