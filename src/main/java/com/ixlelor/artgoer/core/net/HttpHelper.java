/*
 * Holds one shared asynchronous HTTP client for the process and forwards GET requests to it, so
 * every request made here shares its settings.
 */
package com.ixlelor.artgoer.core.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class HttpHelper {
	private static AsyncHttpClient client = new RequestContextHttpClient();
	static {
		// Set once at class load, in milliseconds, so it applies to calls through get and
		// getClient alike.
		client.setTimeout(11000);
	}

	public static AsyncHttpClient getClient() {
		return client;
	}

	public static void get(String url, RequestParams params, AsyncHttpResponseHandler res) {
		client.get(url, params, res);
	}
}
