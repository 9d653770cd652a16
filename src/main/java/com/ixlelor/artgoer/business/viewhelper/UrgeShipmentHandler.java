/*
 * Reports the result of the urge-shipment request to the user.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class UrgeShipmentHandler extends AsyncHttpResponseHandler {
	final OrderListView owner;
	UrgeShipmentHandler(OrderListView owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Logger.verbose("code:" + statusCode);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// Every success callback shows the success toast without checking the body's content;
		// failures only log the status code, so the user sees nothing.
		Logger.verbose(new String(responseBody));
		Toast.makeText(owner.context, "催发货成功", Toast.LENGTH_SHORT).show();
	}
}
