/*
 * Checks the typed amount when the confirm button is pressed and calls OrderBidHelper.submitBid
 * only if the amount is valid.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.CrowdsourOrderTotalList;
import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.frame.util.ToastUtil;

class BidSubmitListener implements View.OnClickListener{
	final OrderBidHelper owner;
	final CrowdsourOrderTotalList orderTotal;
	BidSubmitListener(OrderBidHelper owner,CrowdsourOrderTotalList orderTotal){
		this.owner=owner;
		this.orderTotal=orderTotal;
	}
	@Override
	public void onClick(View v) {
		// Rejects empty text and text with a leading or trailing dot, so ".5" and "5." are both
		// refused.
		if (StringUtils.isEmpty(owner.priceEdit.getText().toString()) || owner.priceEdit.getText().toString().startsWith(".") || owner.priceEdit.getText().toString().endsWith(".")) {
			ToastUtil.show(owner.context, "请输入有效分配金额");
		} else {
			// The amount may not exceed orderTotal.surplusReward: 30 against 25 remaining is
			// refused, while 25 passes.
			if (Double.valueOf(owner.priceEdit.getText().toString()) > orderTotal.surplusReward) {
				ToastUtil.show(owner.context, "输入分配金额不能大于可分配金额");
			} else {
				owner.submitBid();
			}
		}
	}
}
