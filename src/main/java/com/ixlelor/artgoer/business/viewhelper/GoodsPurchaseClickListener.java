/*
 * Handles the purchase tap for the spec selector. A logged-out user is sent to login and the goods
 * dialog is closed. Otherwise the selection key is built by chaining size, colour and material
 * through buildSelection, with each step receiving the key so far. The key picks a StoreGoodsBean
 * from selectedGoods, or the base goods when no key was built, and stock is checked before the
 * purchase is reported.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.popwindow.ArtGoodsInfoDialog;

class GoodsPurchaseClickListener implements View.OnClickListener {

    final GoodsSpecSelector viewHelper;

    final GoodsDetailModel goodsDetail;

    GoodsPurchaseClickListener(GoodsSpecSelector viewHelper, GoodsDetailModel goodsDetail) {
        this.viewHelper = viewHelper;
        this.goodsDetail = goodsDetail;
    }

    @Override
    public void onClick(View v) {
        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin(viewHelper.rootView.getContext());
            ArtGoodsInfoDialog.getInstance(viewHelper.rootView.getContext()).dismiss();
        } else {
            String result;
            result = viewHelper.buildSelection(viewHelper.sizeFilter, "请选择尺寸", null);
            // A result of "-1" ends the click at this step with no further checks.
            if ("-1".equals(result)) {
                return;
            }
            result = viewHelper.buildSelection(viewHelper.colorFilter, "请选择颜色", result);
            if ("-1".equals(result)) {
                return;
            }
            result = viewHelper.buildSelection(viewHelper.materialFilter, "请选择材质", result);
            if ("-1".equals(result)) {
                return;
            }
            StoreGoodsBean spec;
            if (result != null) {
                spec = viewHelper.selectedGoods.get(result);
            } else {
                spec = goodsDetail.goods;
            }
            // A missing spec or zero stock shows the sold-out toast. Otherwise stock is compared
            // with the chosen quantity: saleNumber 3 with quantity 5 shows the low-stock toast and
            // reports nothing.
            if (spec != null && spec.saleNumber > 0) {
                if (spec.saleNumber < viewHelper.quantity) {
                    Toast.makeText(viewHelper.rootView.getContext(), "库存不足", Toast.LENGTH_SHORT).show();
                } else {
                    if (viewHelper.listener != null) {
                        viewHelper.listener.onGoodsSelected(spec, viewHelper.quantity, true);
                    }
                }
            } else {
                Toast.makeText(viewHelper.rootView.getContext(), "已售罄", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
