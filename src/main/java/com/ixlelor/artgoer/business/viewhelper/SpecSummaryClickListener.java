/*
 * Refreshes the spec summary text when tapped. With a selected spec key it shows the attribute
 * label, the key and, if selectedGoods has an entry for that key, its selling price. Without a key
 * it shows a prompt to choose a spec.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.StoreGoodsBean;

/**
 * 属性选择弹出框事件监听
 */
class SpecSummaryClickListener implements View.OnClickListener {

    final GoodsSpecSelector viewHelper;

    SpecSummaryClickListener(GoodsSpecSelector viewHelper) {
        this.viewHelper = viewHelper;
    }

    @Override
    public void onClick(View v) {
        String spec = viewHelper.getSelectedSpec();
        if (spec != null) {
            viewHelper.goodsInfoView.setText("属性：");
            viewHelper.goodsInfoView.append(spec);
            if (spec != null) {
                StoreGoodsBean goods = viewHelper.selectedGoods.get(spec);
                if (goods != null) {
                    viewHelper.goodsInfoView.append("   ¥ " + goods.sellingPrice);
                }
            }
        } else {
            viewHelper.goodsInfoView.setText("请选择规格属性");
        }
    }
}
