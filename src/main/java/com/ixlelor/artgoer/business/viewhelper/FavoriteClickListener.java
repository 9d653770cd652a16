/*
 * Handles a tap on a store goods heart icon. It always logs an analytics event first. A user who
 * is not logged in is sent to the login screen; otherwise the holder sends the favorite request.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class FavoriteClickListener implements View.OnClickListener{
	final StoreGoodsHolder2 holder;
	final StoreGoodsBean item;
	FavoriteClickListener(StoreGoodsHolder2 holder, StoreGoodsBean item){
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		AnalyticsUtil
				.onEventByResIds(holder.rootView.getContext(), R.string.um4_0_baidu_click_22, R.string.um4_0_baidu_click_22_str);
		if (!UserInfoModel.getInstance().isLogin()) {
			//去登陆
			ActivityNavigator.openLogin(holder.context);
		} else {
			holder.requestFavorite(item);//收藏商品
		}

	}
}
