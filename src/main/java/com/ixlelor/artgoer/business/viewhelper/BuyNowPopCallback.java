/*
 * Turns the selection from the option dialog into navigation to the purchase screen, then
 * dismisses the dialog.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.popwindow.ArtGoodsInfoDialog;

class BuyNowPopCallback implements GoodsSelectListener {
    final BuyNowClickListener parent;

    BuyNowPopCallback(final BuyNowClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onGoodsSelected(final StoreGoodsBean goods, final int quantity, boolean isTemp) {
        // With a custom DIY item, the purchase opens with the model's goods and DIY item and
        // ignores the goods passed in. Otherwise it opens with the selected goods. isTemp is not
        // read.
        if (parent.model.goodsCustomDiy != null) {
            ActivityNavigator.openBuyGoodsWithDiy(parent.holder.rootView.getContext(),
                    parent.model.goods, parent.model.goodsCustomDiy, quantity);
        } else {
            ActivityNavigator.openBuyGoodsWithNum(parent.holder.rootView.getContext(),
                    goods, quantity);
        }
        ArtGoodsInfoDialog.getInstance(parent.holder.rootView.getContext()).dismiss();
    }
}
