/*
 * Opens the live goods dialog for the bound item and wires the dialog's selection back to an
 * add-to-cart request.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

//直播商品加入购物车时，显示该商品的信息。
class GoodsCartClickListener implements View.OnClickListener {

    final GoodsItemViewHelper owner;

    GoodsCartClickListener(GoodsItemViewHelper helper) { owner = helper; }

    @Override
    public void onClick(View v){
        // A fresh callback is set on every tap; it reaches the helper through this listener.
        owner.liveInfoDialog.setGoodsListener(new GoodsSelectCallback(this));

        if (!owner.liveInfoDialog.isShowing()){
            owner.liveInfoDialog.show();
        }

        // This runs whether or not the dialog was already open, so it displays the helper's
        // current goodsDetail.
        owner.liveInfoDialog.showGoods(owner.goodsDetail);

    }
}
