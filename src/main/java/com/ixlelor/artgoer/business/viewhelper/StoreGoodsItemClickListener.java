/*
 * Opens the detail screen for the tapped grid cell, reading the goods from the owning grid's item
 * list at the tapped position.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class StoreGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final StoreGoodsGridView storeGoodsGridView;

    StoreGoodsItemClickListener(StoreGoodsGridView storeGoodsGridView) {
        this.storeGoodsGridView = storeGoodsGridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // statistics are only reported when an event id was supplied
        if (storeGoodsGridView.statId > 0) {
            AnalyticsUtil.onEventByResIds(storeGoodsGridView.viewContext, storeGoodsGridView.statId, storeGoodsGridView.statStrId);
        }

        // Every item in that list must be a StoreGoodsBean; the position is used directly as the
        // index, e.g. the third cell reads items.get(2).
        ActivityNavigator.openArtGoodsDetail(storeGoodsGridView.viewContext,
                ((StoreGoodsBean) storeGoodsGridView.items.get(position)).id);
    }
}
