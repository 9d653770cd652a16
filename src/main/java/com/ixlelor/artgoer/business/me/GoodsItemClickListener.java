/*
 * Opens the goods detail screen for one collected item. CollectGoodsFragment creates one listener
 * per row, and each holds that row's goods and the fragment whose activity starts the screen.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class GoodsItemClickListener implements View.OnClickListener {
    final CollectGoodsFragment fragment;
    final StoreGoodsBean goods;

    GoodsItemClickListener(CollectGoodsFragment fragment, StoreGoodsBean goods) {
        this.fragment = fragment;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openArtGoodsDetail(fragment.activity, goods.id);
    }
}
