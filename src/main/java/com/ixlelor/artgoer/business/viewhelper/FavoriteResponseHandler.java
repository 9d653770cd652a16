/*
 * Applies the reply to a goods favorite request. A success redraws the heart from the item's
 * flipped collection flag. A failure changes nothing.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.StoreGoodsBean;

import org.apache.http.Header;

class FavoriteResponseHandler extends AsyncHttpResponseHandler {
	final StoreGoodsHolder2 holder;
	final StoreGoodsBean item;
	FavoriteResponseHandler(StoreGoodsHolder2 holder,StoreGoodsBean item){
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
						  Throwable error) {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		Logger.verbose("收藏商品："
				+ new String(responseBody));
		// The flag is flipped rather than read from the reply, so the body is only logged.
		item.collection = item.collection ? false : true;
		holder.setFavoriteIcon(item.collection);
	}
}
