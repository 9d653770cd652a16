/*
 * Binds one store goods row with a name, a price and a heart toggle for favorites. A tap goes
 * through FavoriteClickListener to requestFavorite, which posts the request.
 * FavoriteResponseHandler then flips item.collection and calls setFavoriteIcon. The item's
 * collection flag is read when the request is built and changes only on success.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.StoreGoodsBean;

public class StoreGoodsHolder2 extends BaseViewHelper {
	private TextView nameText;
	private TextView priceText;
	private ImageView favoriteIcon;
	View rootView;
	
	public StoreGoodsHolder2(Context context, View rootView) {
		this.context = context;
		this.rootView = rootView;
		bindViews();
	}
	
	void requestFavorite(StoreGoodsBean item){
		// The flag is read before it changes, so an item already favorited sends 1 and one not
		// favorited sends 0.
		int likes = (item.collection)? 1: 0;
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getGoodsLikesUrl(item.id, likes);
		Logger.verbose("收藏商品url：" + url + "?" + params.toString());
		
		FavoriteResponseHandler handler = new FavoriteResponseHandler(this ,item);
		HttpHelper.getClient().post(url, params, handler);
	}
	
	void setFavoriteIcon(boolean favorite){
		if(favorite){
			favoriteIcon.setImageResource(R.drawable.btn_heart_big_press);
		}else{
			favoriteIcon.setImageResource(R.drawable.btn_heart_big);
		}
	}
	
	public void bindViews() {
		nameText = (TextView) rootView.findViewById(R.id.goods_name);
		priceText = (TextView) rootView.findViewById(R.id.goods_price);
		favoriteIcon = (ImageView) rootView.findViewById(R.id.myshoucang);
	}

	public void bind(StoreGoodsBean item) {
		nameText.setText(item.goodsName);
		priceText.setText("¥ " + item.sellingPrice);
		setFavoriteIcon(item.collection);

		favoriteIcon
				.setOnClickListener(new FavoriteClickListener(this ,item));
	}

	/**
	 * Hiding uses GONE, so the heart takes no layout space.
	 */
	public void setFavoriteVisible(boolean visible) {
		favoriteIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
