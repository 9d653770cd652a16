/*
 * Binds one shopping-cart row and keeps its quantity, line price and an optional shared total in
 * step with the server. bindItem fills the views and wires the add, subtract and open-goods
 * listeners. A tap calls updateCartQuantity, which disables both buttons and posts the change. On
 * status "200", CartUpdateResponseHandler calls changeCount, which edits the stored model and the
 * numbers on screen; otherwise it only re-enables the buttons. The total view's tag holds the
 * running sum as a string, and changeCount touches it only for selected items.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsCartsModel;

public class GoodsCartItemHolder extends BaseViewHelper {
	private TextView msgText;
	public ImageView iconImage;
	private ImageView picImage;
	private TextView titleText;

	private TextView priceText;

	private TextView cartsSqText;
	private TextView numText;

	View subtractButton;
	private View subtractDisabledView;
	View addButton;
	public RelativeLayout leftLayout;
	public RelativeLayout rightLayout;
	/**
	 * Width in pixels given to rightLayout in bindItem, while leftLayout fills the parent.
	 */
	private int itemWidth;
	View rootView;
	/**
	 * The model last bound by bindCounter. changeCount edits this same object, so the list's data
	 * changes along with the screen.
	 */
	private GoodsCartsModel cartItem;
	/**
	 * Optional shared total. Its tag must hold the current total as an integer string, which
	 * changeCount parses and rewrites.
	 */
	private TextView totalPriceView;

	public GoodsCartItemHolder(Context context, View rootView, int itemWidth) {
		this.context = context;
		this.itemWidth = itemWidth;

		this.rootView = rootView;
		bindViews();
	}

	private void bindViews() {
		leftLayout = (RelativeLayout) rootView.findViewById(R.id.item_left);
		rightLayout = (RelativeLayout) rootView.findViewById(R.id.item_right);
		iconImage = (ImageView) rootView.findViewById(R.id.iv_icon);
		picImage = (ImageView) rootView.findViewById(R.id.iv_pic);
		titleText = (TextView) rootView.findViewById(R.id.tv_title);
		msgText = (TextView) rootView.findViewById(R.id.tv_msg);
		priceText = (TextView) rootView.findViewById(R.id.tv_price);
		numText = (TextView) rootView.findViewById(R.id.goods_num);
		subtractButton = rootView.findViewById(R.id.goods_subtract);
		subtractDisabledView = rootView.findViewById(R.id.goods_subtract_c);
		addButton = rootView.findViewById(R.id.goods_add);
		cartsSqText = (TextView) rootView.findViewById(R.id.carts_sq);
	}

	/**
	 * Operation 1 adds one item and any other value removes one. Example: price 50, count 2,
	 * selected, total tag "300". Adding makes the count 3, the line price 150, and the total 350
	 * with tag "350".
	 */
	void changeCount(int operation) {
		if (operation == 1) {
			cartItem.goodsNumber++;
			updateButtonStyle(cartItem.goodsNumber);
			numText.setText("" + cartItem.goodsNumber);

			priceText.setText("¥ " + cartItem.goodsPrice * cartItem.goodsNumber);
			// For an unselected item the total is left alone and the method returns early. Only
			// addButton is re-enabled here; subtractButton's state comes from updateButtonStyle
			// just above.
			if (!cartItem.isSelect) {
				addButton.setClickable(true);
				return;
			}
			if (totalPriceView != null) {
				// Integer.valueOf throws if the tag is missing or is not an integer string, so
				// whoever sets the total view must also set its tag.
				int price = Integer.valueOf((String) totalPriceView.getTag());
				price += cartItem.goodsPrice;
				totalPriceView.setText("¥ " + price);
				totalPriceView.setTag("" + price);
			}

		} else {
			cartItem.goodsNumber--;
			updateButtonStyle(cartItem.goodsNumber);
			numText.setText("" + cartItem.goodsNumber);

			priceText.setText("¥ " + cartItem.goodsPrice * cartItem.goodsNumber);
			if (!cartItem.isSelect) {
				addButton.setClickable(true);
				return;
			}
			if (totalPriceView != null) {
				int price = Integer.valueOf((String) totalPriceView.getTag());
				price -= cartItem.goodsPrice;
				totalPriceView.setText("¥ " + price);
				totalPriceView.setTag("" + price);
			}
		}
		// Reached only for selected items. At a count of 1 the subtract button becomes clickable
		// again, but GoodsSubtractClickListener still sends nothing.
		addButton.setClickable(true);
		subtractButton.setClickable(true);
	}

	/**
	 * Both buttons are disabled before the post so repeated taps cannot stack requests;
	 * CartUpdateResponseHandler re-enables them on each outcome.
	 */
	final void updateCartQuantity(int id, final int operation) {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getCartsUpdateNumUrl(id, operation);
		Logger.verbose("更新购物车数量：" + url + "?" + params.toString());
		addButton.setClickable(false);
		subtractButton.setClickable(false);
		CartUpdateResponseHandler handler = new CartUpdateResponseHandler(this ,operation);

		HttpHelper.getClient().post(url, params, handler);
	}

	private void loadGoodsPic(String goodsPicUrl) {
		ImageLoader.getInstance().displayImage(
				ArtGoerApplication.buildThumbnailUrl(goodsPicUrl, 120, 120),
				picImage, ArtGoerApplication.getRgbDisplayOptions());
	}

	private void bindSelectIcon(GoodsCartsModel item) {
		int resid = item.isSelect ? R.drawable.item_choose_press
				: R.drawable.item_choose;
		iconImage.setImageResource(resid);
	}

	/**
	 * A count above 1 enables subtract with the darker style; 1 or less shows the pale style and
	 * blocks taps. For example, 2 gives enabled and 1 gives disabled.
	 */
	private void updateButtonStyle(int num) {
		if (num > 1) {
			subtractDisabledView.setBackgroundColor(0xff666666);
			subtractButton
					.setBackgroundResource(R.drawable.border_d4d4d4_all_1px);
			subtractButton.setClickable(true);
		} else {
			subtractDisabledView.setBackgroundColor(0xffd4d4d4);
			subtractButton
					.setBackgroundResource(R.drawable.border_ececec_all_1px);
			subtractButton.setClickable(false);
		}
	}

	private void bindCounter(GoodsCartsModel item) {
		cartItem = item;
		int num = item.goodsNumber;
		numText.setText("" + num);
		updateButtonStyle(num);

		// setOnClickListener also makes a view clickable, so once these lines run both buttons
		// accept taps whatever updateButtonStyle chose. The subtract listener's own count check is
		// what keeps the count from going below 1.
		addButton.setOnClickListener(new GoodsAddClickListener(this ,item));
		subtractButton.setClickable(false);
		subtractButton
				.setOnClickListener(new GoodsSubtractClickListener(this ,item));

	}


	/**
	 * Must be set before a quantity change on a selected item for the total to update; while it is
	 * null, changes skip the total.
	 */
	public void setTotalPriceView(TextView view) {
		totalPriceView = view;
	}

	public void bindItem(GoodsCartsModel item) {
		LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		leftLayout.setLayoutParams(leftLayoutParams);

		LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(itemWidth,
				LinearLayout.LayoutParams.MATCH_PARENT);
		rightLayout.setLayoutParams(rightLayoutParams);

		loadGoodsPic(item.goodsPicUrl);
		titleText.setText(item.goodsName);
		// An off-shelf item takes precedence over a sold-out one. A sale number of 0 or less shows
		// the sold-out label; otherwise the label is hidden, which clears it on a recycled row.
		if(item.unShelve){
			cartsSqText.setVisibility(View.VISIBLE);
			cartsSqText.setText("已下架");
		}else{
			if(item.saleNumber <= 0){
				cartsSqText.setVisibility(View.VISIBLE);
				cartsSqText.setText("已售罄");
			}else{
				cartsSqText.setVisibility(View.GONE);
			}
		}
		// Cleared first because the holder is recycled. Each non-null attribute is appended with a
		// trailing space, so size "L" and color "red" give "L red ".
		msgText.setText("");
		if (item.goodsSize != null)
			msgText.append(item.goodsSize + " ");
		if (item.goodsColor != null)
			msgText.append(item.goodsColor + " ");
		if (item.goodsMaterial != null)
			msgText.append(item.goodsMaterial + " ");

		priceText.setText("¥ " + item.goodsPrice * item.goodsNumber);
		bindSelectIcon(item);
		bindCounter(item);
		// One listener is shared by the title, attributes, picture and price, so a tap on any of
		// them opens the goods page.
		GoodsOrderClickListener listener = new GoodsOrderClickListener(this ,item);
		titleText.setOnClickListener(listener);
		msgText.setOnClickListener(listener);
		picImage.setOnClickListener(listener);
		priceText.setOnClickListener(listener);
	}
}
