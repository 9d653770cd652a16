/*
 * Validates the amount typed into the support dialog. If it is a positive whole number, closes the
 * dialog, stores the amount as the model's funds and opens the purchase screen for that support
 * option.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixlelor.artgoer.data.CrowdfundingSupportVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * 支付金额确认监听器
 *
 */
class PayAmountConfirmListener implements View.OnClickListener {

	final CrowdfundingSupportListActivity activity;
	final EditText amountInput;
	final CrowdfundingSupportVoModel model;
	
	PayAmountConfirmListener(CrowdfundingSupportListActivity activity, EditText amountInput, CrowdfundingSupportVoModel model) {
		this.activity = activity;
		this.amountInput = amountInput;
		this.model = model;
	}
	
	@Override
	public void onClick(View v) {
		String amount = amountInput.getText().toString();
		// Non-numeric or too-large input is treated as an invalid amount, so only
		// digit-only input within int range passes the check.
		if (amount == null || amount.equals("")
				|| parseAmount(amount) <= 0) {
			// For example "abc" and "-5" both land here: parseAmount turns the first into 0, and
			// the second stays negative.
			Toast.makeText(activity, "请输入金额", Toast.LENGTH_LONG).show();
		} else {
			activity.dialog.dismiss();
			// Parsing again cannot fail, because the check above already accepted the text, and
			// "0050" is stored as 50.
			model.funds = Integer.valueOf(amount);
			ActivityNavigator.openBuyGoodsForCrowdfunding(activity, model);
		}
	}

	/**
	 * Returns 0 instead of throwing on unparsable text, and the caller treats 0 as invalid.
	 */
	private static int parseAmount(String amount) {
		try {
			return Integer.valueOf(amount);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
