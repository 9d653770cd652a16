/*
 * Lets the user pick one return reason from a list loaded from the server. onCreate sets up the
 * title bar, creates the empty reason list and radio group, shows a loading item and starts the
 * request. ChooseReasonResponseHandler receives this activity. fillReasonList adds one radio
 * button per reason. The checked-change and confirm listeners are also given this activity.
 */
package com.ixlelor.artgoer.business.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;

import java.util.ArrayList;

public class ChooseReasonReturnActivity extends BaseArtActivity {
	private RadioGroup reasonGroup;

	private View itemView;

	/**
	 * Package-private and never assigned in this class, so any value comes from classes in this
	 * package.
	 */
	String selectedReason;

	ArrayList<String> reasons;

	private void initReasons() {
		reasons = new ArrayList<String>();
		reasonGroup = (RadioGroup) this.findViewById(R.id.group);
	}

	private void initTitleBar() {
		titleBar = (BaseTitlebar) this.findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.store_order_choose_return);
		titleBar.setRightTextRes(R.string.sure, new ChooseReasonConfirmListener(this));

		titleBar.setLeftIcon(R.drawable.btn_back, new ChooseReasonCloseListener(this));
	}

	private void loadReasons() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getReturnReasonListUrl();

		Logger.verbose("退货理由：" + url + "?" + params.toString());

		ChooseReasonResponseHandler handler = new ChooseReasonResponseHandler(
				this);
		HttpHelper.getClient().get(url, params, handler);
	}

	/**
	 * Expects reasons to be filled and reasonGroup found first. Each button's id is set to its
	 * list index, so a checked id maps straight back to reasons.get(id); for example, the third
	 * reason gets id 2. The listener is attached after all buttons are added.
	 */
	final void fillReasonList() {
		for (int i = 0; i < reasons.size(); i++) {
			itemView = LayoutInflater.from(this).inflate(
					R.layout.item_choose_reason_return, null);
			RadioButton item = (RadioButton) itemView
					.findViewById(R.id.reason_radiobutton);
			item.setText(reasons.get(i));

			item.setId(i);
			reasonGroup.addView(item, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
		}

		this.reasonGroup
				.setOnCheckedChangeListener(new ChooseReasonCheckedListener(
						this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_choose_reason_return);
		initTitleBar();
		// Must run before the request is sent, since the response path fills reasons and adds
		// buttons to reasonGroup.
		initReasons();
		showLoadingItem();
		loadReasons();
	}
}
