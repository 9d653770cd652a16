/*
 * Opens the add-watermark screen for one model of a store goods bean. It builds a new bean with
 * goodsClass 1 and the id of the model at the stored position.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class StoreGoodsModelClickListener implements View.OnClickListener {
    final StoreGoodsListHolder holder;
    final StoreGoodsBean bean;
    final int position;


    StoreGoodsModelClickListener(StoreGoodsListHolder holder,StoreGoodsBean bean,int position){
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        StoreGoodsBean model = new StoreGoodsBean();
        model.goodsClass = 1;
        // The index is applied to modelList at click time, so it must still be in range then.
        model.id = bean.modelList.get(position).goodsId;
        ActivityNavigator.openAddWatermark(holder.context5,model);
    }
}
