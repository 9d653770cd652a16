/*
 * Handles a row tap in the goods popup. It dismisses the popup, then opens the detail screen for
 * the goods at that position in goodsList, the same list the adapter shows, so rows and data
 * match.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {

	final GoodsBuyPopup owner;

	GoodsItemClickListener(GoodsBuyPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.dismiss();
		ActivityNavigator.openArtGoodsDetail(owner.activity, owner.goodsList.get(position).goods.id.intValue());
	}
}
