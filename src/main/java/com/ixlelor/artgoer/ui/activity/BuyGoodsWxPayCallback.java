/*
 * Receives a WxPayCallback result for one order and, whatever the outcome, opens the pay-result
 * screen with that outcome, then finishes the purchase activity.
 */
package com.ixlelor.artgoer.ui.activity;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.ixlelor.artgoer.core.util.WxPayCallback;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class BuyGoodsWxPayCallback implements WxPayCallback {

    final BuyGoodsActivity activity;
    final String orderId;

    BuyGoodsWxPayCallback(BuyGoodsActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onPayResult(boolean result, int status, BaseResp resp) {
        // The amount passed is goodsTotal plus shippingFee, so 100 and 10 give 110; status and
        // resp are not used.
        ActivityNavigator.openPaySuccess(
                activity,
                orderId,
                activity.address,
                result,
                activity.goodsTotal + activity.shippingFee,
                activity.fundingType
        );
        activity.finish();
    }
}
