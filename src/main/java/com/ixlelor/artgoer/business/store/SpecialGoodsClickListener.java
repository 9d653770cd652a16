/*
 * Click handler for one special-goods cell that opens that item's detail screen through
 * ActivityNavigator.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class SpecialGoodsClickListener implements View.OnClickListener {

    final SpecialActivity activity;
    final StoreGoodsBean bean;

    SpecialGoodsClickListener(SpecialActivity activity, StoreGoodsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // id is a boxed number that is unboxed here, so a null id throws a NullPointerException.
        ActivityNavigator.openArtGoodsDetail(activity, bean.id.intValue());
    }
}
