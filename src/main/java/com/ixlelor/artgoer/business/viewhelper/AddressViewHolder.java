/*
 * Fills a view's address block and its goods and shipping price lines, and tracks which of two
 * payment options is chosen. When there is no address, the empty-address view is shown in place of
 * the details. The two option rows get SelectAliListener and SelectWeixinListener. Each swaps the
 * choice icons and writes payType, which getPayType turns into 0 or 1.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserAddressModel;

public class AddressViewHolder extends ContextHolder {
	private View rootView;
	public View unAddressView;
	public View addressInfoView;
	private TextView nameText;
	private TextView phoneText;
	private TextView addressText;
	private TextView isDefaultText;
	private TextView goodsPriceText;
	private TextView trafficPriceText;
	private View aliSelectView;
	private View weixinSelectView;
	ImageView aliChooseIcon;
	ImageView weixinChooseIcon;
	/**
	 * Defaults to "ali", so getPayType returns 0 before either option is tapped.
	 */
	String payType = "ali";
	
	public AddressViewHolder(View rootView) {
		super();
		this.rootView = rootView;
		initViews();
	}
	
	private boolean isEmpty(String target) {
		return target == null || target.length() == 0;
	}

	private void initViews() {
		// Name, phone, address and default marker are looked up inside addressInfoView; the other
		// views are looked up in the whole root view.
		unAddressView = rootView.findViewById(R.id.unaddress);
		addressInfoView = rootView.findViewById(R.id.address_info);
		nameText = (TextView) addressInfoView.findViewById(R.id.name);
		isDefaultText = (TextView) addressInfoView.findViewById(R.id.is_mr);
		phoneText = (TextView) addressInfoView.findViewById(R.id.phone);
		addressText = (TextView) addressInfoView.findViewById(R.id.address);
		goodsPriceText = (TextView) rootView.findViewById(R.id.goods_price);
		trafficPriceText = (TextView) rootView.findViewById(R.id.traffic_price);
		aliSelectView = rootView.findViewById(R.id.select_ali);
		weixinSelectView = rootView.findViewById(R.id.select_weixin);
		aliChooseIcon = (ImageView) rootView.findViewById(R.id.ali_choose);
		weixinChooseIcon = (ImageView) rootView.findViewById(R.id.weixin_choose);
		
		aliSelectView.setOnClickListener(new SelectAliListener(this));
		weixinSelectView.setOnClickListener(new SelectWeixinListener(this));
	}
	
	public int getPayType() {
		// Any value other than "ali", such as "wx", maps to 1.
		return "ali".equals(payType) ? 0 : 1;
	}
	
	public void setGoodsPrice(int price) {
		// The int is shown after a yen sign with no decimals, e.g. 120 becomes "¥ 120".
		goodsPriceText.setText("¥ " + price);
	}
	
	public void bindAddress(UserAddressModel address) {
		if (address == null) {
			unAddressView.setVisibility(View.VISIBLE);
			addressInfoView.setVisibility(View.GONE);
		} else {
			isDefaultText.setVisibility(address.isDefault == 1 ? View.VISIBLE : View.GONE);
			unAddressView.setVisibility(View.GONE);
			addressInfoView.setVisibility(View.VISIBLE);
			nameText.setText(address.receiveName);
			phoneText.setText(address.mobile);
			// Cleared first because the parts below are appended, and they would otherwise pile up
			// across repeated bindAddress calls.
			addressText.setText("");
			// Each non-empty part is followed by a space and the detail comes last, e.g. province
			// "Guangdong", city "Shenzhen" and detail "Road 1" give "Guangdong Shenzhen Road 1".
			// Null or empty parts are skipped without adding a space.
			if (!isEmpty(address.countryName)) {
				addressText.append(address.countryName + " ");
			}
			if (!isEmpty(address.provinceName)) {
				addressText.append(address.provinceName + " ");
			}
			if (!isEmpty(address.cityName)) {
				addressText.append(address.cityName + " ");
			}
			if (!isEmpty(address.countyTownName)) {
				addressText.append(address.countyTownName + " ");
			}
			if (!isEmpty(address.detailAddress)) {
				addressText.append(address.detailAddress);
			}
		}
	}
	
	public void setTrafficPrice(int price) {
		trafficPriceText.setText("¥ " + price);
	}
}
