/*
 * Plus button of a goods order row: raises the helper's goodsNum, capped at the model's
 * goodsNumber, then refreshes the buttons, the count and the price.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GoodsorderModel;

class GoodsIncreaseClickListener implements View.OnClickListener {
    final GoodsOrderItemViewHelper holder;

    final GoodsorderModel model;

    GoodsIncreaseClickListener(GoodsOrderItemViewHelper holder, GoodsorderModel model) {
        this.holder = holder;
        this.model = model;

    }

    public void onClick(View view) {
        // With goodsNumber 5 and count 5 the tap changes nothing, and updateButtons keeps add
        // disabled.
        if (holder.goodsNum < model.goodsNumber) {
            holder.goodsNum += 1;
        }

        holder.updateButtons(holder.goodsNum);
        holder.goodsNumView.setText(holder.goodsNum + "");
        holder.priceView.setText("¥ " + model.goodsPrice * holder.goodsNum);
    }
}
