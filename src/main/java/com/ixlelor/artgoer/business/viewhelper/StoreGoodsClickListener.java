/*
 * Opens the goods detail screen for the goods bound to a StoreGoodsItemView row, logging an
 * analytics event first; the context is read from the item view that created this listener in
 * bind.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class StoreGoodsClickListener implements View.OnClickListener {
    final StoreGoodsItemView storeGoodsItemView;
    final StoreGoodsBean goods;

    StoreGoodsClickListener(StoreGoodsItemView storeGoodsItemView, StoreGoodsBean _goods) {
        this.storeGoodsItemView = storeGoodsItemView;
        goods = _goods;
    }

    @Override
    public void onClick(View v) {

        AnalyticsUtil.onEventByResIds(storeGoodsItemView.context, R.string.um4_0_baidu_click_7, R.string.um4_0_baidu_click_7_str);

        ActivityNavigator.openArtGoodsDetail(storeGoodsItemView.context, goods.id);
    }
}
