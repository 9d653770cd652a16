/*
 * Shows a shipping-address form that either creates a new address or edits the UserAddressModel
 * passed as an intent extra. onCreate reads that extra, initViews binds the widgets and listeners,
 * and initAddressForm then picks add or edit mode and prefills fields. Listener classes reach
 * saveAddress through requestSave. saveAddress validates the form and posts to the add or update
 * URL built by ApiRequestParams. Province, city and county are held in fields rather than read
 * from widgets.
 */
package com.ixlelor.artgoer.business.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.UserAddressModel;
import com.ixlelor.artgoer.ui.popwindow.PopMenuAdderss;

public class AddAddressActivity extends BaseArtActivity {

	/**
	 * Null means add mode; non-null means edit mode and supplies the id sent on update.
	 */
	private UserAddressModel address;

	/**
	 * Sent to the server as "1" or "0", taken from the checkbox at save time.
	 */
	private String isDefault;
	private EditText nameEdit;
	private EditText phoneEdit;
	CheckBox defaultCheckBox;
	TextView areaText;
	TextView detailAddressText;
	PopMenuAdderss addressPopMenu;
	InputMethodManager inputMethodManager;
	/**
	 * Starting empty makes saveAddress reject a form whose region has not been filled in.
	 */
	protected String provinceName = "";
	protected String cityName = "";
	protected String countyName = "";

	// Lets the listener classes reach the save method
	static void requestSave(AddAddressActivity activity, String mode) {
		activity.saveAddress(mode);
	}

	/**
	 * Checks run in a fixed order and stop at the first failure with a toast: name, phone present,
	 * phone exactly 11 characters, province, city, county, detail address. For example, a
	 * 10-character phone passes the empty check but stops at the length check. Any mode other than
	 * "add", including null, runs an update.
	 */
	void saveAddress(String mode) {
		if (this.nameEdit.getText().length() == 0) {
			Toast.makeText(this, "请填写收件人", Toast.LENGTH_SHORT).show();
			return;
		}

		if (this.phoneEdit.getText().length() == 0) {
			Toast.makeText(this, "请填写联系方式", Toast.LENGTH_SHORT).show();
			return;
		}
		if (this.phoneEdit.getText().length() != 11) {
			Toast.makeText(this, "请核对联系方式", Toast.LENGTH_SHORT).show();
			return;
		}
		if (provinceName == null || provinceName.length() == 0) {
			Toast.makeText(this, "请完善收货地址", Toast.LENGTH_SHORT).show();
			return;
		}
		if (cityName == null || cityName.length() == 0) {
			Toast.makeText(this, "请完善收货地址", Toast.LENGTH_SHORT).show();
			return;
		}
		if (countyName == null || countyName.length() == 0) {
			Toast.makeText(this, "请完善收货地址", Toast.LENGTH_SHORT).show();
			return;
		}
		if (this.detailAddressText.getText().length() == 0) {
			Toast.makeText(this, "请完善收货地址", Toast.LENGTH_SHORT).show();
			return;
		}

		if ("add".equals(mode)) {
			addAddress();
		} else {
			updateAddress();
		}
	}

	/**
	 * Must run after initViews because it writes to titleBar and the widgets found there. Edit
	 * mode also copies the region names into the fields, so an unchanged form still passes
	 * validation.
	 */
	private void initAddressForm() {
		if (address == null) {
			titleBar.setTitle(R.string.store_add_address);
			titleBar.setRightText("保存", new AddAddressClickListener(this));
		} else {
			titleBar.setTitle(R.string.store_change_address);
			titleBar.setRightText("修改", new EditClickListener(this));
			nameEdit.setText(address.receiveName);
			phoneEdit.setText(address.mobile);

			areaText.setText(address.provinceName + " " + address.cityName
					+ " " + address.countyTownName);
			detailAddressText.setText(" " + address.detailAddress);

			provinceName = address.provinceName;
			cityName = address.cityName;
			countyName = address.countyTownName;
		}
	}

	private void initViews() {
		inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.nameEdit = (EditText) this.findViewById(R.id.add_name);
		this.phoneEdit = (EditText) this.findViewById(R.id.add_phone);
		this.defaultCheckBox = (CheckBox) this.findViewById(R.id.checkbox);
		this.areaText = (TextView) this.findViewById(R.id.add_address);
		this.detailAddressText = (TextView) this.findViewById(R.id.add_address1);

		this.titleBar = (BaseTitlebar) this.findViewById(R.id.title_bar);

		// The region picker is created once here, with its confirm listener bound to this
		// activity.
		addressPopMenu = new PopMenuAdderss(this);
		addressPopMenu
				.setOnConfirmListener(new AddressPickerConfirmListener(this));

		((View) areaText.getParent())
				.setOnClickListener(new AddAddressHideKeyboardListener(this));

		((View) detailAddressText.getParent())

				.setOnClickListener(new AddAddressRegionListener(this));
		titleBar.setLeftIcon(R.drawable.btn_back, new AddAddressCloseListener(this));
	}

	/**
	 * 更新收货地址
	 */
	private void updateAddress() {
		// Reads address.id below, so it relies on address being non-null, as it is in edit mode.
		if (this.defaultCheckBox.isChecked()) {
			isDefault = "1";
		} else {
			isDefault = "0";
		}

		ApiRequestParams params = new ApiRequestParams();
		String url = params.getAddressUpdateUrl(address.id,
				nameEdit.getText().toString(), provinceName, cityName,
				countyName, detailAddressText.getText().toString(),
				phoneEdit.getText().toString(), isDefault);

		Logger.verbose("修改收货地址:" + url + "?" + params.toString());

		AddressUpdateHandler handler = new AddressUpdateHandler(this);
		// The handler gets this activity and deals with the server's reply.
		HttpHelper.getClient().post(url, params, handler);
	}

	/**
	 * 添加收货地址
	 */
	private void addAddress() {

		if (this.defaultCheckBox.isChecked()) {
			isDefault = "1";
		} else {
			isDefault = "0";
		}

		ApiRequestParams params = new ApiRequestParams();
		String url = params.getAddressAddUrl(nameEdit.getText().toString(),
				provinceName, cityName, countyName, detailAddressText
						.getText().toString(), phoneEdit.getText().toString(), isDefault);

		Logger.verbose("添加收货地址:" + url + "?" + params.toString());

		AddressAddHandler handler = new AddressAddHandler(this);
		HttpHelper.getClient().post(url, params, handler);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 10010 with RESULT_OK is handled; it fills the detail address from the
		// returned "result" extra.
		if (10010 == requestCode
				&& resultCode == RESULT_OK) {
			this.detailAddressText.setText(data.getStringExtra("result"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_add_address);

		// When the extra is absent, address stays null and the form opens in add mode.
		address = (UserAddressModel) getIntent().getSerializableExtra(
				"UserAddressModel");
		initViews();
		initAddressForm();
	}

}
