/*
 * Shows a short fixed toast when the order row's buy button is tapped; GoodsOrderHolder attaches
 * it and supplies the context for the toast.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;
import android.widget.Toast;

class BuyClickListener implements View.OnClickListener {
    final GoodsOrderHolder holder;

    BuyClickListener(GoodsOrderHolder holder1){
        this.holder = holder1;
    }
    @Override
    public void onClick(View v) {
        Toast.makeText(holder.context,"去购买",Toast.LENGTH_SHORT).show();
    }

}
