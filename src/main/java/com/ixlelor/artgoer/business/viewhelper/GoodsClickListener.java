/*
 * Opens the detail page of one derivative goods item by its id. WorksViewHelper attaches one
 * instance to each goods tile it creates.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class GoodsClickListener implements View.OnClickListener {
    final WorksViewHelper owner;
    final StoreGoodsBean goods;

    GoodsClickListener(WorksViewHelper worksViewHelper, StoreGoodsBean goods) {
        this.owner = worksViewHelper;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openArtGoodsDetail(owner.context, goods.id);
    }
}
