/*
 * Shows the outcome of a payment from intent extras: onCreate reads an order id, an optional
 * address model, a success flag, a price and a state, then initTitleBar and initViews build the
 * screen from them. initViews picks the success or failure text and icon. It shows the recipient
 * and address when an address model came in; without one it shows a review notice on success and
 * nothing on failure. It also writes the success flag into the static
 * SendCrowdsourcingActivity.shouldFinish.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.crowdsourcing.SendCrowdsourcingActivity;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.data.UserAddressModel;
import com.ixlelor.frame.util.ToastUtil;

public class PaySuccessActivity extends BaseArtActivity {

	private View toOrderView;
	private TextView payPriceView;
	private TextView payTypeView;
	private TextView nameView;
	private TextView addressView;

	private int payPrice;
	String orderId;
	private UserAddressModel addressModel;
	private boolean paySuccess;
	private int payState;

	/**
	 * Treats null and the zero-length string alike; a string of only spaces still counts as
	 * content.
	 */
	private boolean isNullOrEmpty(String content) {
		if (content == null || content.length() == 0)
			return true;
		return false;
	}

	// 初始化Titlebar
	private void initTitleBar() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle("支付状态");
		titleBar.setRightTextButton("完成", new DoneClickListener(this));
	}

	// 初始化UI
	private void initViews() {
		toOrderView = findViewById(R.id.to_order);

		payPriceView = (TextView) findViewById(R.id.pay_price);
		payTypeView = (TextView) findViewById(R.id.pay_type);
		nameView = (TextView) findViewById(R.id.name);
		addressView = (TextView) findViewById(R.id.address);

		if (paySuccess) {
			// Both branches assign the static flag, so it always matches this screen's outcome and
			// never keeps a value from an earlier payment.
			SendCrowdsourcingActivity.shouldFinish = true;
			payTypeView.setText("支付成功");
			// payPrice is an int and is shown as a whole number, e.g. 30 gives "支付金额 30元".
			payPriceView.setText("支付金额 " + payPrice + "元");
			ToastUtil.setTextViewDrawable(this, payTypeView, R.drawable.pay_success);
		} else {
			SendCrowdsourcingActivity.shouldFinish = false;
			payTypeView.setText("支付失败");
			payPriceView.setText("待付金额 " + payPrice + "元");
			ToastUtil.setTextViewDrawable(this, payTypeView, R.drawable.pay_fail);
		}
		if (addressModel != null) {
			nameView.setText("收件人：");
			nameView.append(addressModel.receiveName + " ");
			nameView.append(addressModel.mobile + " ");
			addressView.setText("收件地址：");
			// Each address part is appended, with a trailing space, only when it is non-empty, so
			// a missing city leaves no double gap.
			if (!isNullOrEmpty(addressModel.provinceName))
				addressView.append(addressModel.provinceName + " ");
			if (!isNullOrEmpty(addressModel.cityName))
				addressView.append(addressModel.cityName + " ");
			if (!isNullOrEmpty(addressModel.countyTownName))
				addressView.append(addressModel.countyTownName + " ");
			if (!isNullOrEmpty(addressModel.detailAddress))
				addressView.append(addressModel.detailAddress + " ");
		} else {
			addressView.setVisibility(View.GONE);
			if (paySuccess) {
				nameView.setVisibility(View.VISIBLE);
				nameView.setText("您发起的众包项目已提交审核，工作人员会在三个工作日内联系您，请耐心等待！");
			} else {
				nameView.setVisibility(View.GONE);
			}
		}
		// A state of exactly 1 hides the order link; any other value, including the default 0 when
		// the extra is absent, shows it. The click listener is attached in both cases.
		if (payState == 1)
			toOrderView.setVisibility(View.GONE);
		else
			toOrderView.setVisibility(View.VISIBLE);
		toOrderView.setOnClickListener(new ToOrderClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_pay_success);

		// Missing extras fall back to null, false, 0 and 0, so a bare intent shows a failed
		// payment of 0 with no address and no notice.
		orderId = getIntent().getStringExtra("orderId");
		addressModel = (UserAddressModel) getIntent().getSerializableExtra("mUserAddressModel");
		paySuccess = getIntent().getBooleanExtra("success", false);
		payPrice = getIntent().getIntExtra("pay_price", 0);
		payState = getIntent().getIntExtra("state", 0);

		initTitleBar();
		initViews();
	}
}
