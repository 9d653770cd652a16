/*
 * Toggles one goods row as the single selected item in the sales-return list and redraws the list.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

import com.ixlelor.artgoer.data.GoodsorderModel;

class GoodsSelectListener implements View.OnClickListener {

    final SalesReturnActivity activity;
    final GoodsorderModel model;

    GoodsSelectListener(SalesReturnActivity activity, GoodsorderModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View v) {

        // Selecting clears the flag on every row first, so at most one row is selected.
        // Deselecting also resets the activity's selectedIndex to -1.
        if (!model.isSelect) {
            for (int i = 0; i < activity.goodsList.size(); i++) {
                activity.goodsList.get(i).isSelect = false;
            }
            model.isSelect = true;
        } else {
            activity.selectedIndex = -1;
            model.isSelect = false;
        }
        activity.adapter.notifyDataSetChanged();
    }
}
