/*
 * Receives an AlipayCallback result for one order and, whatever the outcome, opens the pay-result
 * screen with that outcome, then finishes the purchase activity.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.artgoer.PayResult;
import com.ixlelor.artgoer.core.util.AlipayCallback;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class BuyGoodsPayCallback implements AlipayCallback {

    final BuyGoodsActivity activity;
    final String orderId;

    BuyGoodsPayCallback(BuyGoodsActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onPayResult(boolean result, String msg, PayResult payResult) {
        // The amount passed is goodsTotal plus shippingFee, so 100 and 10 give 110; the message
        // and PayResult are not used.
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
