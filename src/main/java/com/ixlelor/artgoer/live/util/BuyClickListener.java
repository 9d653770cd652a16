/*
 * Handles the buy button in the goods popup. It dismisses the popup first, then opens the art
 * goods cart screen from the popup's activity.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class BuyClickListener implements View.OnClickListener {

	final GoodsBuyPopup owner;

	BuyClickListener(GoodsBuyPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.dismiss();
		ActivityNavigator.openArtGoodsCarts(owner.activity);
	}
}
