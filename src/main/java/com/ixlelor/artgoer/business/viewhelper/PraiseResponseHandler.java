/*
 * Carries a praise request's result back to a work row. Its constructor adds praiseDelta to
 * goodTimes straight away, before the request runs. Success writes the count into lookCountText,
 * and failure only shows a toast.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class PraiseResponseHandler extends AsyncHttpResponseHandler {
	final ExhibitWorkViewHolder owner;
	private int praiseDelta;
	
	public PraiseResponseHandler(ExhibitWorkViewHolder owner, View v, int praiseDelta) {
		this.owner = owner;
		this.praiseDelta = praiseDelta;
		owner.work.goodTimes = owner.work.goodTimes + this.praiseDelta;//乐观更新
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
		ToastUtil.show(owner.context, "网络不给力哦");
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		owner.lookCountText.setText("" + owner.work.goodTimes);
	}
}
