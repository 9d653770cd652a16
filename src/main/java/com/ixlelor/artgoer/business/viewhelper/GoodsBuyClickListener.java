/*
 * Handles the buy button of a GoodsSkuSelectorView. It requires a logged-in user and resolves the
 * chosen size, colour and material into a SKU. It then checks that SKU's stock against the chosen
 * quantity and passes the SKU, the quantity and true to the host's listener.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;
import android.widget.Toast;

import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.popwindow.ArtGoodsInfoDialog;

class GoodsBuyClickListener implements View.OnClickListener {
    final GoodsSkuSelectorView host;
    final GoodsDetailModel goodsDetail;

    GoodsBuyClickListener(GoodsSkuSelectorView view, GoodsDetailModel detail) {
        host = view;
        goodsDetail = detail;
    }

    @Override
    public void onClick(View v) {
        // Logged-out users are sent to login, and the goods info dialog is dismissed.
        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin(host.rootView.getContext());
            ArtGoodsInfoDialog.getInstance(host.rootView.getContext()).dismiss();
        } else {
            // 选择颜色，材质，尺寸
            String list = host.joinSelection(host.sizeSelector, "请选择尺寸", null);
            if ("-1".equals(list))
                return;
            list = host.joinSelection(host.colorSelector, "请选择颜色", list);
            if ("-1".equals(list))
                return;
            list = host.joinSelection(host.materialSelector, "请选择材质", list);
            if ("-1".equals(list))
                return;
            StoreGoodsBean bean = null;
            if (list != null) {
                bean = host.skuMap.get(list);
            } else {
                bean = goodsDetail.goods;
            }
            if (bean != null && bean.saleNumber > 0) {
                // For example, saleNumber 3 with quantity 5 gives the low-stock toast, while
                // saleNumber 0 or a null bean gives the sold-out toast.
                if (bean.saleNumber < host.quantity) {
                    Toast.makeText(host.rootView.getContext(), "库存不足", Toast.LENGTH_SHORT).show();
                } else {
                    if (host.listener != null) {
                        host.listener.onGoodsSelected(bean, host.quantity, true);
                    }
                }
            } else {
                // 没有库存
                Toast.makeText(host.rootView.getContext(), "已售罄", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
