/*
 * Callback told whether something has become visible or hidden.
 */
package com.ixlelor.artgoer.common;

public interface VisibilityListener {
	public void onVisibilityChanged(boolean visibility);
}
