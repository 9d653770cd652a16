/*
 * Receives the result of the confirm-receipt request posted by OrderListView.confirmReceipt.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class ConfirmReceiptHandler extends AsyncHttpResponseHandler {
	final OrderListView owner;
	
	ConfirmReceiptHandler(OrderListView owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Logger.verbose("code:" + statusCode);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		Logger.verbose(new String(responseBody));
		// Only when a change listener is registered: actionType becomes 3 so the listener, which
		// receives a null view, can tell receipt was confirmed; failure only logs.
		if (owner.changeListener != null) {
			owner.actionType = 3;
			owner.changeListener.onClick(null);
		}
	}
}
