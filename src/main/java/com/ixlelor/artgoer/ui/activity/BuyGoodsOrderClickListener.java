/*
 * Validates and starts payment on the buy-goods screen. It stops with a toast when no address is
 * set, or when WeChat pay is chosen without WeChat installed. Otherwise it logs an analytics
 * event, disables the pay button, shows a loading dialog, and then either creates an order or
 * checks payment for the existing orderNo.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.core.util.PayManager;

class BuyGoodsOrderClickListener implements View.OnClickListener {

    final BuyGoodsActivity activity;

    BuyGoodsOrderClickListener(BuyGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.address == null) {
            Toast.makeText(activity, "请选择收货地址", Toast.LENGTH_SHORT).show();
            return;
        }

        // 1 is the WeChat pay way
        if (activity.headerHelper.getPayType() == 1 && !PayManager.isWeChatInstalled(activity)) {
            Toast.makeText(activity, "请安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        AnalyticsUtil.onEventByResIds(activity, R.string.um4_0_baidu_click_24, R.string.um4_0_baidu_click_24_str);

        activity.payButton.setClickable(false);
        // 提交订单
        activity.orderHelper.showLoading(activity, "正在生成订单...");

        // A saved orderNo means an order already exists, so a retry goes straight to checkPay
        // instead of creating a second order.
        if (activity.orderNo == null) {
            activity.createOrder();
        } else {
            activity.checkPay(activity.orderNo);
        }
    }
}
