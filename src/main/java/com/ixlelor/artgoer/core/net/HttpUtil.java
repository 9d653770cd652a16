/*
 * Both methods forward unchanged to HttpHelper, so client settings and request behaviour are
 * decided there.
 */
package com.ixlelor.artgoer.core.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * The older screens' name for the app's HTTP client; it hands on to HttpHelper, so there is one
 * client with one timeout.
 */
public class HttpUtil {

	public static AsyncHttpClient getClient() {
		return HttpHelper.getClient();
	}

	public static void get(String url, ArtRequestParams params, AsyncHttpResponseHandler handler) {
		HttpHelper.get(url, params, handler);
	}
}
