/*
 * Callback a row helper uses to report the position of an item it has removed.
 */
package com.ixlelor.artgoer.business.viewhelper;

public interface ItemRemovedListener {
	void onItemRemoved(int position);
}
