/*
 * Runs the same two price checks as the confirm listener, then asks the activity to submit the
 * price instead of writing it into shared state.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.widget.Toast;

class SetPriceSubmitListener implements View.OnClickListener {
	final SetPriceActivity activity;

	SetPriceSubmitListener(SetPriceActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (!activity.notSellRadio.isChecked()
				&& !activity.bargainingRadio.isChecked()
				&& !activity.sellAfterRadio.isChecked()
				&& activity.priceEditText.getText().length() <= 0) {
			Toast.makeText(activity, "\u8bf7\u8bbe\u7f6e\u4ef7\u683c", Toast.LENGTH_SHORT).show();

		} else if ("0".equals(activity.priceEditText.getText().toString())) {
			Toast.makeText(activity, "\u8bf7\u8f93\u5165\u5927\u4e8e0\u7684\u4ef7\u683c",
					0).show();
		} else {
			activity.submitPrice();
		}
	}
}
