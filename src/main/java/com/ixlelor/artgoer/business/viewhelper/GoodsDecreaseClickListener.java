/*
 * Minus button of a goods order row: lowers the row helper's shared goodsNum, never below 1, then
 * refreshes the buttons, the count text and the line price.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GoodsorderModel;

class GoodsDecreaseClickListener implements View.OnClickListener {
    final GoodsOrderItemViewHelper holder;

    final GoodsorderModel model;

    GoodsDecreaseClickListener(GoodsOrderItemViewHelper holder, GoodsorderModel model) {
        this.holder = holder;
        this.model = model;

    }

    public void onClick(View view) {
        if (holder.goodsNum > 1) {
            holder.goodsNum -= 1;
        }
        holder.updateButtons(holder.goodsNum);
        holder.goodsNumView.setText(holder.goodsNum + "");
        // Unit price times count, e.g. price 30 at count 2 gives 60.
        holder.priceView.setText("¥ " + model.goodsPrice * holder.goodsNum);
    }
}
