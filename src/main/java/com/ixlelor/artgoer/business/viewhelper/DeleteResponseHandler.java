/*
 * Reports the result of the support delete request with a toast, and on success notifies the owner
 * of the helper.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class DeleteResponseHandler extends AsyncHttpResponseHandler {

	final CrowdfundingSupportViewHelper helper;

	DeleteResponseHandler(CrowdfundingSupportViewHelper _helper) {
		this.helper = _helper;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
		Logger.verbose("code:" + statusCode);
		Toast.makeText(this.helper.context, "删除失败", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// The response body is only logged, so any HTTP success counts as a successful delete.
		Logger.verbose(new String(responseBody));
		Toast.makeText(this.helper.context, "删除成功", Toast.LENGTH_SHORT).show();
		// state is changed only when a listener is set. The listener receives a null View, so it
		// must not use its argument.
		if (this.helper.actionListener != null) {
			this.helper.state = 2;
			this.helper.actionListener.onClick(null);
		}

	}
}
