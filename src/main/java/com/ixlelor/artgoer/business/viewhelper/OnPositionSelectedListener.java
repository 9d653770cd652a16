/*
 * Callback that receives the list position of a row the user selected.
 */
package com.ixlelor.artgoer.business.viewhelper;

public interface OnPositionSelectedListener {
	public void onPositionSelected(int position);
}
