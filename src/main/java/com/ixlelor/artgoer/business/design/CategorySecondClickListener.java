/*
 * Click handler that asks ArtDesginCategoryItemHelper to show its material dialog; which view was
 * clicked is not examined.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;

class CategorySecondClickListener implements View.OnClickListener {
    final ArtDesginCategoryItemHelper helper;

    CategorySecondClickListener(ArtDesginCategoryItemHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.showMaterialDialog();
    }

}
