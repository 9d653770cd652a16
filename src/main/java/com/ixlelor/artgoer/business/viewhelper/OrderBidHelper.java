/*
 * Binds one crowdsourced order row: poster head, name, location, age in days, note, a picture
 * grid, and a price box with a confirm button for giving out part of the remaining reward. bind
 * must run before any click or submit, because the listeners and submitBid read the order stored
 * there. A confirm goes from BidSubmitListener to submitBid to BidResponseHandler, which updates
 * the order and the button. selectedPosition, set by PriceTouchListener, lets a reused row get
 * focus back only for the position last touched.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.PictureGridAdapter;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.art.album.utils.NoScrollGridView;
import com.ixlelor.artgoer.data.CrowdsourOrderList;
import com.ixlelor.artgoer.data.CrowdsourOrderTotalList;
import com.ixlelor.frame.util.DateUtils2;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.StringUtils;

public class OrderBidHelper extends BaseViewHelper {

	private View rootView;
	private CircleImageView2 headImage;
	private TextView nameText;
	private TextView locationText;
	private TextView timeText;
	private TextView descText;
	public NoScrollGridView pictureGrid;
	private PictureGridAdapter pictureAdapter;
	/**
	 * Package-visible so the listeners and BidResponseHandler can read it and rewrite it.
	 */
	EditText priceEdit;
	TextView payPriceText;

	/**
	 * Order from the latest bind; submitBid and BidResponseHandler both use it.
	 */
	CrowdsourOrderList order;

	/**
	 * -1 means no price box has been touched yet; otherwise it is the list position last touched,
	 * and it stays set across binds of this helper.
	 */
	int selectedPosition = -1;

	public OrderBidHelper(Context context, View rootView) {
		this.context = context;
		this.rootView = rootView;
		// rootView must be assigned first, because every view lookup in initViews goes through it.
		initViews();
	}

	private void initViews() {
		pictureGrid = (NoScrollGridView) rootView.findViewById(R.id.grid_view);
		headImage = (CircleImageView2) rootView.findViewById(R.id.image_head);
		nameText = (TextView) rootView.findViewById(R.id.tv_send_name);
		locationText = (TextView) rootView.findViewById(R.id.tv_send_location);
		timeText = (TextView) rootView.findViewById(R.id.tv_send_time);
		payPriceText = (TextView) rootView.findViewById(R.id.tv_pay_price);
		descText = (TextView) rootView.findViewById(R.id.tv_desc);
		priceEdit = (EditText) rootView.findViewById(R.id.edit_price);

		priceEdit.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Limits input to two decimal places and one dot. For example "12.345" becomes
			// "12.34", and a second dot typed as "1.2." is removed again. The cursor moves back
			// one place after each cut, but never past the end of the text.
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				int index = priceEdit.getSelectionStart();
				if (s.toString().contains(".")) {
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0,
								s.toString().indexOf(".") + 3);
						// setText calls this watcher again, but the shortened text, for example
						// "12.34", passes both checks, so the second call changes nothing.
						priceEdit.setText(s);
						priceEdit.setSelection(Math.min(index > 0 ? --index : index, s.length()));
					}
				}
				if (s.toString().trim().contains(".")) {
					if (s.toString().indexOf(".") != s.toString().lastIndexOf(".")) {
						// Drops the last character, which removes the new dot only when it was
						// typed at the end.
						priceEdit.setText(s
								.subSequence(0, s.toString().length() - 1));
						priceEdit
								.setSelection(index > 0 ? --index : index);
					}
				}
			}
		});
	}

	private void bindPictures(CrowdsourOrderList crowdsourOrderList) {
		// The item listener is set before the empty check, so it is in place even when the grid is
		// hidden.
		pictureGrid
				.setOnItemClickListener(new PictureItemClickListener(this,crowdsourOrderList));

		// A null or empty pictureList hides the grid entirely.
		if (pictureGrid != null && crowdsourOrderList.pictureList != null
				&& crowdsourOrderList.pictureList.size() > 0) {
			pictureGrid.setVisibility(View.VISIBLE);
			pictureGrid.setFocusable(true);
			pictureAdapter = new PictureGridAdapter(context,
					crowdsourOrderList.pictureList);
			pictureGrid.setAdapter(pictureAdapter);

			int size = crowdsourOrderList.pictureList.size();
			// Column count follows the picture count: 1 gives one column, 2 or 4 give two (4 makes
			// a 2x2 square), and any other count, such as 5, gives three.
			if (size == 1) {
				pictureGrid.setNumColumns(1);
			} else if (size == 2 || size == 4) {
				pictureGrid.setNumColumns(2);
			} else {
				pictureGrid.setNumColumns(3);
			}
			pictureGrid.setHorizontalSpacing(DisplayUtil.dp2px(context, 5.0F));
			pictureGrid.setVerticalSpacing(DisplayUtil.dp2px(context, 5.0F));
		} else {
			pictureGrid.setVisibility(View.GONE);
		}
	}

	public void bind(CrowdsourOrderList order,
			CrowdsourOrderTotalList orderTotal, int positon) {

		this.order = order;

		loadHead(order.headPic, order.userId);
		nameText.setText(order.nickname);
		locationText.setText(order.sendLocation);

		// Focus is cleared on every bind and given back only when this position is the one last
		// touched, so a reused row does not keep focus for a different order.
		priceEdit.clearFocus();

		if (selectedPosition != -1) {
			if (selectedPosition == positon) {
				priceEdit.requestFocus();
			}
		}

		priceEdit.setOnTouchListener(new PriceTouchListener(this,positon));
		priceEdit.setHint("输入金额");

		// An empty orderReward means nothing has been given out yet: the confirm button is
		// enabled, and any draft in edit_prire is shown, except "0", which shows as empty.
		if (StringUtils.isEmpty(order.orderReward)) {
			payPriceText.setEnabled(true);
			payPriceText.setText("确定");
			payPriceText
					.setBackgroundResource(R.drawable.border_all_black_radius5);
			payPriceText.setTextColor(context.getResources().getColor(
					R.color.white));

			if (order.edit_prire.equals("0")) {
				priceEdit.setText("");
			} else {
				priceEdit.setText(order.edit_prire);
			}
			priceEdit.setHint("输入金额");

		} else {
			// Already given out: the button is disabled and greyed, and the amount appears only as
			// the hint.
			payPriceText.setEnabled(false);
			payPriceText.setText("已分配");
			payPriceText
					.setBackgroundResource(R.drawable.border_all_gray_radius2);
			payPriceText.setTextColor(context.getResources().getColor(
					R.color.tv_666666_gray));

			priceEdit.setText("");
			priceEdit.setHint("已分配金额：" + order.orderReward);

		}

		// The day difference is made absolute; 0 shows the "today" text, and 3 shows the "3 days
		// ago" text.
		if (Math.abs(DateUtils2.daysBetween(order.createAt)) == 0) {
			timeText.setText("今天");
		} else {
			timeText.setText(Math
					.abs(DateUtils2.daysBetween(order.createAt))
					+ "天前");
		}

		descText.setText(order.leaveWords);

		bindPictures(order);

		// A new listener is created on each bind so it carries the orderTotal passed to this bind.
		payPriceText.setOnClickListener(new BidSubmitListener(this,orderTotal));
	}

	private void loadHead(String url, Integer userId) {
		// A null url skips image loading, but the click listener below is still installed.
		if (url != null) {
			ImageLoader.getInstance().displayImage(url, headImage,
					ArtGoerApplication.getRgbDisplayOptions(), null);
		}
		headImage.setOnClickListener(new HeadClickListener(this,userId));
	}


	

	/**
	 * Parses the amount with Double.valueOf and relies on BidSubmitListener having already
	 * rejected empty or dot-edged text. The URL is built from the order id and the amount, and the
	 * params go in the POST.
	 */
	final void submitBid() {
		final ApiRequestParams params = new ApiRequestParams();
		String url = params.getRewardAllotUrl(order.id,
				Double.valueOf(priceEdit.getText().toString()));
		Logger.verbose("众包列表:" + url + "?" + params.toString());
		BidResponseHandler handler = new BidResponseHandler(this);
		HttpHelper.getClient().post(url, params, handler);
	}
}
