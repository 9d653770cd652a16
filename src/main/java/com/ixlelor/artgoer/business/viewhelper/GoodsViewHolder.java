/*
 * Fills a read-only goods row (picture, name, quantity, price and attributes) from either a cart
 * line or a store goods item. It sets no listeners and makes no network calls. Both bind methods
 * reset every text field, so a reused row shows nothing left from its last item.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GoodsCartsModel;
import com.ixlelor.artgoer.data.StoreGoodsBean;

public class GoodsViewHolder extends ContextHolder {
	private View rootView;
	private ImageView imageView;
	private TextView nameText;
	private TextView numberText;
	private TextView priceText;
	private TextView describeText;

	public GoodsViewHolder(View rootView) {
		this.rootView = rootView;
		bindViews();
	}

	private void bindViews() {
		imageView = (ImageView) rootView.findViewById(R.id.image);
		nameText = (TextView) rootView.findViewById(R.id.name);
		describeText = (TextView) rootView.findViewById(R.id.describe);
		numberText = (TextView) rootView.findViewById(R.id.number);
		priceText = (TextView) rootView.findViewById(R.id.price);
	}

	/**
	 * Requests a 120x120 thumbnail of the picture URL.
	 */
	private void loadGoodsPic(String goodsPicUrl) {
		ImageLoader.getInstance().displayImage(
				ArtGoerApplication.buildThumbnailUrl(goodsPicUrl, 120, 120),
				imageView, ArtGoerApplication.getRgbDisplayOptions());
	}

	/**
	 * Shows the unit price rather than price times quantity, and the quantity as, for example,
	 * "x2". Attributes are separated by spaces and end with a trailing space.
	 */
	public void bindCart(GoodsCartsModel item) {
		loadGoodsPic(item.goodsPicUrl);
		nameText.setText(item.goodsName);
		numberText.setText("x" + item.goodsNumber);
		priceText.setText("¥ " + item.goodsPrice);
		describeText.setText("");
		if (item.goodsSize != null)
			describeText.append(item.goodsSize + " ");
		if (item.goodsColor != null)
			describeText.append(item.goodsColor + " ");
		if (item.goodsMaterial != null)
			describeText.append(item.goodsMaterial + " ");
	}

	/**
	 * Leaves the quantity empty and joins attributes with no separator, so size "L" and color
	 * "red" give "Lred".
	 */
	public void bindStore(StoreGoodsBean item) {
		loadGoodsPic(item.pictureUrl);
		nameText.setText(item.goodsName);
		numberText.setText("");
		priceText.setText("¥ " + item.sellingPrice);
		describeText.setText("");
		if (item.goodsSize != null)
			describeText.append(item.goodsSize+"");
		if (item.goodsColor != null)
			describeText.append(item.goodsColor+"");
		if (item.goodsMaterial != null)
			describeText.append(item.goodsMaterial+"");
	}
}
