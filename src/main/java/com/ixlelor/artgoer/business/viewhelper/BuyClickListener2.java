/*
 * Handles the buy button of a work for sale. Users who are not logged in go to the login screen;
 * everyone else opens the purchase flow for this work.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class BuyClickListener2 implements View.OnClickListener {
    final WorksViewHelper owner;
    final ExhibitWorkVoModel work;

    BuyClickListener2(WorksViewHelper worksViewHelper, ExhibitWorkVoModel work) {
        this.owner = worksViewHelper;
        this.work = work;
    }

    @Override
    public void onClick(View v) {
        UserInfoModel user = UserInfoModel.getInstance();
        if (!user.isLogin()) {
            ActivityNavigator.openLogin(owner.context);
        } else {
            ActivityNavigator.openBuyGoodsWithWork(owner.context, work);// 购买商品

        }
    }
}
