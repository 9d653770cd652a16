/*
 * Sets the selection of every cart item at once according to the button's tag, then recomputes the
 * total. It stores the new state in the tag and refreshes the list so each row redraws.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GoodsCartsModel;
import com.ixlelor.frame.util.ToastUtil;

/**
 * Select-all button of the cart: selects every item, or clears every selection when all are
 * selected, and brings the total and the rows' icons in step. The button's tag says which state
 * it is in ("select_all" or "unselect_all").
 */
class CartSelectAllClickListener implements View.OnClickListener {

    final ArtGoodsCartsActivity activity;

    CartSelectAllClickListener(ArtGoodsCartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any tag other than select_all, including null on the first click, means select all.
        // Example: with a null tag, select is true and the tag becomes select_all; the next click
        // gives false and the tag becomes unselect_all.
        boolean select = !"select_all".equals(activity.selectAllButton.getTag());
        for (GoodsCartsModel model : activity.allItems) {
            model.isSelect = select;
        }
        // The total is recomputed only after every flag has changed, so it reflects the new
        // selection.
        activity.updateTotalPrice();
        if (select) {
            activity.selectAllButton.setTag("select_all");
        } else {
            ToastUtil.setImage(activity.getActivityContext(), activity.selectAllButton, R.drawable.item_choose);
            activity.selectAllButton.setTag("unselect_all");
        }
        activity.adapter.notifyDataSetChanged();
    }
}
