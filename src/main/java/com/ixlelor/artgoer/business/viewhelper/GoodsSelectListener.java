package com.ixlelor.artgoer.business.viewhelper;

import com.ixlelor.artgoer.data.StoreGoodsBean;

/**
 * Callback for a change in the chosen goods, quantity or click state.
 */
public interface GoodsSelectListener {
    /**
     * 商品条件发生变化
     * 
     * @param goods
     *            商品
     * @param quantity
     *            数量
     */
    void onGoodsSelected(StoreGoodsBean goods, int quantity, boolean click);
}
