/*
 * Click handler that asks ArtDesginCategoryItemHelper to show its size dialog; the clicked view
 * itself is ignored.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;

class CategoryFirstClickListener implements View.OnClickListener {
    final ArtDesginCategoryItemHelper helper;

    CategoryFirstClickListener(ArtDesginCategoryItemHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.showSizeDialog();
    }

}
