/*
 * Updates a comment row's praise count after a praise request succeeds, adding i to the number
 * currently shown and choosing the text colour. On failure it shows a network toast.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class PraiseResponseHandler2 extends AsyncHttpResponseHandler {

	final CommentViewHelper owner;
	/**
	 * The change: 1 after a praise, -1 after an unpraise.
	 */
	private int i;

	public PraiseResponseHandler2(CommentViewHelper owner, View v, int i) {
		this.owner = owner;
		this.i = i;
	}

	@Override
	public void onSuccess(int stateCode, Header[] headers, byte[] response) {
		// Empty text counts as 0: i=1 shows "1", and i=-1 leaves it blank. Otherwise "4" with i=-1
		// becomes "3", and a sum of 0 clears the text.
		if (owner.praiseView.getText().toString()
				.length() == 0) {
			owner.praiseView.setText(i > 0 ? (i + "") : null);
		} else {
			int count = i
					+ Integer.valueOf(owner.praiseView.getText().toString());
			owner.praiseView.setText(count == 0 ? "" : (count + ""));
		}
		owner.praiseView
				.setTextColor(i > 0 ? owner.praiseColor
						: owner.normalColor);
	}

	@Override
	public void onFailure(int stateCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		ToastUtil.showToast(owner.context, "网络不给力哦");
	}

}
