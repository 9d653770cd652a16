/*
 * Opens the detail page of the goods item bound to a grid cell. When the list shows category 1, it
 * logs an analytics event first.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class StoreGoodsClickListener implements View.OnClickListener{
    final ListPageActivity activity;
    final StoreGoodsBean bean;

    StoreGoodsClickListener(ListPageActivity activity, StoreGoodsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (activity.categoryId == 1) {
            AnalyticsUtil.onEventByResIds(activity, R.string.um4_0_baidu_click_15, R.string.um4_0_baidu_click_15_str);
        }
        // bean.id is a boxed number, so intValue() unboxes it to the int the navigator takes; a
        // null id would throw here.
        ActivityNavigator.openArtGoodsDetail(activity,bean.id.intValue());
    }
}
