/*
 * Checks the price screen's input and, if it passes, writes the chosen sell type and price text
 * into the shared PublishWorksHelper.worksInfo before closing.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.ixlelor.artgoer.business.viewhelper.PublishWorksHelper;

class SetPriceConfirmListener implements View.OnClickListener {
	final SetPriceActivity activity;

	SetPriceConfirmListener(SetPriceActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// An empty price is refused only when none of the three radios notSell, bargaining and
		// sellAfter is checked.
		if (!activity.notSellRadio.isChecked()
				&& !activity.bargainingRadio.isChecked()
				&& !activity.sellAfterRadio.isChecked()
				&& activity.priceEditText.getText().length() <= 0) {
			Toast.makeText(activity, "\u8BF7\u8BBE\u7F6E\u4EF7\u683C", Toast.LENGTH_SHORT).show();

		} else if ("0".equals(activity.priceEditText.getText().toString())) {
			Toast.makeText(activity, "\u8BF7\u8F93\u5165\u5927\u4E8E0\u7684\u4EF7\u683C",
					0).show();
		} else {
			PublishWorksHelper.worksInfo.typesell = activity.sellType;
			PublishWorksHelper.worksInfo.sellprice = activity.priceEditText
					.getText().toString();
			activity.finish();
		}
	}
}
