/*
 * Receives the result of the order-cancel request posted by OrderListView.cancelOrder.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class CancelOrderHandler extends AsyncHttpResponseHandler {
	final OrderListView owner;
	
	CancelOrderHandler(OrderListView owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Logger.verbose("code:" + statusCode);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		Logger.verbose(new String(responseBody));
		// On success, actionType becomes 1 before notifying, because changeListener gets a null
		// view and learns which action finished only from actionType; failure only logs the status
		// code.
		if (owner.changeListener != null) {
			owner.actionType = 1;
			owner.changeListener.onClick(null);
		}
	}
}
