/*
 * Routes a tap on one of the four category tiles to its screen, logging an analytics event before
 * navigating. The position picks the branch and must match the fixed tile order built in
 * CategoryGridView.bindCategories; positions above 3 do nothing.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.GoodsCategoriesModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import java.util.ArrayList;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryGridView categoryGridView;
    final ArrayList<GoodsCategoriesModel> models;

    CategoryItemClickListener(CategoryGridView categoryGridView, final ArrayList<GoodsCategoriesModel> models) {
        this.categoryGridView = categoryGridView;
        this.models = models;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tile 0 opens the design list without passing any category id.
        if (position == 0) {
            AnalyticsUtil.onEventByResIds(categoryGridView.viewContext, R.string.um4_0_baidu_click_3, R.string.um4_0_baidu_click_3_str);
            ActivityNavigator.openDesginList(categoryGridView.viewContext);
        } else if (position == 1) {
            AnalyticsUtil.onEventByResIds(categoryGridView.viewContext, R.string.um4_0_baidu_click_4, R.string.um4_0_baidu_click_4_str);
            // The id is read from the server model at the tapped index, e.g. position 1 uses
            // models.get(1).id, the same value bindCategories stored on that tile.
            int categoryId = models.get(position).id;
            ActivityNavigator.openListPage(categoryGridView.viewContext, categoryId, "0");
        } else if (position == 2) {
            AnalyticsUtil.onEventByResIds(categoryGridView.viewContext, R.string.um4_0_baidu_click_5, R.string.um4_0_baidu_click_5_str);
            int categoryId = models.get(position).id;
            ActivityNavigator.openOriginalArt(categoryGridView.viewContext, categoryId, "0");
        } else if (position == 3) {
            AnalyticsUtil.onEventByResIds(categoryGridView.viewContext, R.string.um4_0_baidu_click_6, R.string.um4_0_baidu_click_6_str);
            // The credits tile needs a signed-in user; without one the login screen opens in place
            // of the credits screen.
            if (!UserInfoModel.getInstance().isLogin()) {
                ActivityNavigator.openLogin(categoryGridView.viewContext);
            } else {
                ActivityNavigator.openArtScore(categoryGridView.viewContext);
            }
        }


    }
}
