/*
 * Receives the list position of a work once its deletion succeeds.
 */
package com.ixlelor.artgoer.ui.fragment;

public interface OnWorkDeletedListener {
	void onWorkDeleted(int position);
}
