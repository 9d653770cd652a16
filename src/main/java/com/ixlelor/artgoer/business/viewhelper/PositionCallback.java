/*
 * Lets a holder report a row position back, e.g. after deletion.
 */
package com.ixlelor.artgoer.business.viewhelper;

public interface PositionCallback {
	void notifyPosition(int position);
}
