/*
 * Handles the cart checkout button. It records an analytics click, then checks the selected cart
 * items in order, and opens the purchase list with them only when every item passes. The first
 * item that fails ends the click with a toast naming it, so one problem is reported per click.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.GoodsCartsModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Checkout button click event
 * 结算点击事件
 */
class ArtGoodsCartsCheckoutListener implements View.OnClickListener {

    final ArtGoodsCartsActivity activity;

    ArtGoodsCartsCheckoutListener(ArtGoodsCartsActivity act) {

        activity = act;
    }

    @Override
    public void onClick(View v) {

        AnalyticsUtil.onEventByResIds(activity,
                R.string.um4_0_baidu_click_23, R.string.um4_0_baidu_click_23_str);
        if (activity.selectedItems.size() != 0) {
            for (GoodsCartsModel g : activity.selectedItems) {
                if (g.unShelve) {
                    Toast.makeText(activity, "商品 [" + g.goodsName + "] 已下架", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This runs after the unshelved check, so an item that is both sold out and
                // unshelved is reported as unshelved.
                if (g.saleNumber <= 0) {
                    Toast.makeText(activity, "商品 [" + g.goodsName + "] 已售罄", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: saleNumber 3 with goodsNumber 5 fails here, while saleNumber 0 is
                // already caught by the check above.
                if (g.saleNumber < g.goodsNumber) {
                    Toast.makeText(activity, "商品 [" + g.goodsName + "] 库存不足", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            ActivityNavigator.openBuyGoodsList(activity,
                    activity.selectedItems);
        } else {
            Toast.makeText(activity, "请选择要购买的商品", Toast.LENGTH_SHORT).show();
        }
    }
}
