/*
 * Callback contract with a single hook for an HTTP timeout.
 */
package com.ixlelor.artgoer.core.net;

public interface AsyncHttpResponseListener {
	public void onTimeout();
}
