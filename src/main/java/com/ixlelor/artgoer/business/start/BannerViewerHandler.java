/*
 * Handler for the advertisement view-count post. A successful body is decoded with the platform
 * default charset and logged at verbose level; a failure is dropped silently.
 */
package com.ixlelor.artgoer.business.start;

import com.ixlelor.artgoer.core.util.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/** The advertisement's view count needs no answer; the reply is only logged. */
class BannerViewerHandler extends AsyncHttpResponseHandler {

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		Logger.verbose("广告浏览: " + new String(responseBody));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	}
}
