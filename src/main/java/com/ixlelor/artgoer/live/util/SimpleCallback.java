/*
 * Single-method callback with no arguments and no result.
 */
package com.ixlelor.artgoer.live.util;

public interface SimpleCallback {

	void call();
}
