/*
 * Click handler that adds one to the quantity held on a GoodsSkuSelectorView, hands the new value
 * to updateSubtractState, then shows it in numberText.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class ClickCounterListener implements View.OnClickListener {
    final GoodsSkuSelectorView holder;

    ClickCounterListener(GoodsSkuSelectorView goodsSkuSelectorView) {
        holder = goodsSkuSelectorView;
    }

    @Override
    public void onClick(View v) {
        holder.quantity++ ;
        holder.updateSubtractState(holder.quantity);
        // The empty-string concatenation turns the int into text; passing the int straight to
        // setText would make Android read it as a string resource id.
        holder.numberText.setText(""+holder.quantity);
    }
}
