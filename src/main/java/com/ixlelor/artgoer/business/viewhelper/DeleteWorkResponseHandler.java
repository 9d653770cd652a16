/*
 * Handles the reply to the delete-work request. On success it logs the body and passes the
 * holder's current position to its callback; onFailure is empty.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class DeleteWorkResponseHandler extends AsyncHttpResponseHandler {

	final ExhibitWorkViewHolder owner;
	
	DeleteWorkResponseHandler(ExhibitWorkViewHolder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
		// Any exception, including one from a null body or from the callback, is caught and
		// printed, and the row is then not reported.
		try {
			String response = new String(responseBytes);
			Logger.verbose("专题" + response);
			owner.callback.notifyPosition(owner.position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable exception) {
		
	}
}
