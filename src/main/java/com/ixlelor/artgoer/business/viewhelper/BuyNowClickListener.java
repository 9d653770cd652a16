/*
 * Handles a tap on the buy-now button. It logs an analytics event, then opens the goods option
 * dialog with a BuyNowPopCallback, so the chosen goods and quantity go to the purchase screen.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.ui.popwindow.ArtGoodsInfoDialog;

class BuyNowClickListener implements View.OnClickListener {
    final GoodsDetailModel model;
    final GoodsCartHolder holder;

    BuyNowClickListener(final GoodsCartHolder holder, final GoodsDetailModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(final View view) {
        AnalyticsUtil.onEventByResIds(holder.rootView.getContext(),
                R.string.um4_0_baidu_click_20,
                R.string.um4_0_baidu_click_20_str);
        // The callback is set before the goods and the show call, so the selection made in this
        // dialog reaches BuyNowPopCallback.
        ArtGoodsInfoDialog dialog = ArtGoodsInfoDialog.getInstance(holder.rootView.getContext());
        dialog.setCallback(new BuyNowPopCallback(this));
        dialog.setGoods(model);
        dialog.showAtBottom(holder.rootView);
    }
}
