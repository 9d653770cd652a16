/*
 * Lets the user choose how a work is sold. The intent's "type" extra chooses between publishing
 * (0) and editing (1); editing loads the work from the extras and preselects controls from its
 * sellType string before attaching listeners. Both modes share one listener set on the checkboxes,
 * radios and price field, but the right title button differs. submitPrice posts the work id, the
 * sellType field and the raw price text.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

/**
 * 作品出售方式详情
 */
public class SetPriceActivity extends BaseArtActivity{

	CheckBox boxCheckBox;
	EditText priceEditText;
	CheckBox unitCheckBox;
	RadioButton bargainingRadio,sellAfterRadio,notSellRadio;
	/**
	 * Starts at 10 and is sent as a string by submitPrice; this class never changes it, while the
	 * listeners receive the activity.
	 */
	int sellType = 10;//出售方式
	/**
	 * Set only in edit mode; submitPrice reads its id, so it needs edit-mode data.
	 */
	private ExhibitWorkVoModel work;
	
	public void initTitleBar(String title) {
		titleBar = (BaseTitlebar) this.findViewById(R.id.title_bar);
		titleBar.setTitle(title);
		titleBar.setLeftButton(R.drawable.btn_back, new SetPriceCancelListener(this));
	}

	public void initViews() {
		boxCheckBox = (CheckBox) findViewById(R.id.box);
		priceEditText = (EditText) findViewById(R.id.price);
		unitCheckBox = (CheckBox) findViewById(R.id.text_unit);
		bargainingRadio = (RadioButton) findViewById(R.id.bargaining);
		sellAfterRadio = (RadioButton) findViewById(R.id.sell_after);
		notSellRadio = (RadioButton) findViewById(R.id.not_sell);
	}


	public void initData() {
		// Expects extras holding "type"; values other than 0 and 1 leave the title bar and
		// listeners unset.
		Bundle bundle = getIntent().getExtras();
		int type = bundle.getInt("type");
		// Publish mode loads no work and uses the confirm listener.
		if(type == 0) {
			initTitleBar("发布作品");
			initListeners();
			titleBar.setRightButton("确定",new SetPriceConfirmListener(this));
		}
		if(type == 1) {
			initTitleBar("修改作品");
			work = (ExhibitWorkVoModel) bundle.getSerializable("ExhibitWorkVoModel");
			// Mapping: "0" not for sale, "1" fills the price field, "2" bargaining, "3" or "4"
			// sell-after; any other value leaves every control untouched.
			if("0".equals(work.sellType)) {
				notSellRadio.setChecked(true);
			}
			if("1".equals(work.sellType)) {
				priceEditText.setText(work.sellPrice + "" );
			}
			if("2".equals(work.sellType))
				bargainingRadio.setChecked(true);
			if("3".equals(work.sellType) || "4".equals(work.sellType)) 
				sellAfterRadio.setChecked(true);
			// Listeners are attached only after preselection, so filling the controls does not
			// fire them.
			initListeners();
			titleBar.setRightButton("确定",new SetPriceSubmitListener(this));
		}
	}

	public void submitPrice() {
		ApiRequestParams apiParams = new ApiRequestParams();
		// The price is sent exactly as typed, even when empty.
		String url = apiParams.getSetSellTypeUrl(work.id, sellType + "", priceEditText.getText().toString());
		Logger.verbose("作品出售方式修改:" + url + "?" + apiParams.toString());
		SetPriceUploadHandler handler = new SetPriceUploadHandler(this);
		HttpHelper.getClient().post(url, apiParams, handler);
	}

	public void initListeners() {
		// One click listener is shared by both checkboxes.
		OnClickListener onClickListener = new SetPriceAutoCheckListener(this);
		unitCheckBox.setOnClickListener(onClickListener);
		boxCheckBox.setOnClickListener(onClickListener);
		bargainingRadio.setOnCheckedChangeListener(new SetPriceTypeTwoListener(this));
		sellAfterRadio.setOnCheckedChangeListener(new SetPriceTypeFourListener(this));
		notSellRadio.setOnCheckedChangeListener(new SetPriceCheckedListener(this));
		priceEditText.addTextChangedListener(new SetPriceTextWatcher(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_price);
		// Views must be found before initData fills or wires them.
		initViews();
		initData();
	}
}
